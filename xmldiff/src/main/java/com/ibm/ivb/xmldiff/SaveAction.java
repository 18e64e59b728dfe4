/*
 * Asks the user for an output file, then writes the merged diff tree there as XML. run() picks a
 * starting name (the last saved name, or else a *.xml filter in the directory of the first input
 * file), appends .xml when missing, and builds the whole document in memory before opening the
 * file. Once writing starts, the finally block always clears the undo history, drops the busy
 * state and blanks the status line.
 */
package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.Action;
import com.ibm.ivb.jface.parts.StandardFrame;

import java.awt.FileDialog;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.SwingUtilities;

/**
 *
 * This file brings up a file browser and allows you to
 * select a file.  After a file is selected the tree is
 * saved as an XML file.
 *
 */

class SaveAction extends Action
implements XMLDiffConstants {
    //
    // Variables Section
    //
    FileDialog       fd;
    DiffTreeView     treeview;

    //
    // Public Methods
    //
    public SaveAction(final DiffTreeView new_treeview) {
    	super(true);

    	treeview = new_treeview;
    	fd = new FileDialog(treeview.getParentFrame());
    	setTool(treeview);
    }

    public synchronized void run() {
    	// A fresh dialog is made on each run, replacing the one built in the constructor.
    	fd = new FileDialog(treeview.getParentFrame());

    	String file3 = XMLDiffApplication.file3;
    	fd.setTitle(XMLDiffApplication.getXMLDiffApplication().getString("XML_SELECT_3"));
    	fd.setMode(FileDialog.SAVE);
    	if (file3 == null) {
    		fd.setFile("*.xml");
    		// XMLDiffApplication.file1 must be set here, since new File(null) throws.
    		File file1 = new File(XMLDiffApplication.file1);
    		fd.setDirectory(file1.getParent());
    	}
    	else {
    		fd.setFile(file3);
    	}
    	fd.show();
        file3 = fd.getFile();
        if (file3!=null) {
        	file3 = fd.getDirectory()+file3;
        }
        else {
        	if (treeview.tree == null) {
        		return;
        	}
        }

    	// A cancelled dialog gives null; with a tree loaded the action ends here, without one it
    	// already ended above.
    	if (file3 == null) return;
    	String lc = file3.toLowerCase();
    	// The check ignores case: "out.XML" is kept, while "out" becomes "out.xml".
    	if (!lc.endsWith(".xml")) {
    		file3+=".xml";
    	}

    	XMLDiffApplication.file3 = file3;

    	treeview.setBusy(true);

    	try {
    		// The status message is posted to the Swing event thread rather than set from this
    		// thread.
    		SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    ((StandardFrame)treeview.getParentFrame()).
                        getStatusLine().setMessage(XMLDiffApplication.
                            getXMLDiffApplication().getString("XML_SAVING"));
                }
            });

    		StringWriter sw = new StringWriter();
    		DiffTreeNode.syncTree(treeview.root);
    		PrintWriter xout = new PrintWriter(sw);
        	xout.println("<?xml version='1.0'?>");
        	try {
        	    // Any failure while building the DOCTYPE line, such as a document with no doctype,
        	    // is swallowed and the line is left out.
        	    xout.println("<!DOCTYPE "+treeview.doc.getDoctype().getName()+" "+treeview.doc.getDTD().getExternalID()+">");
				}catch(Exception e){
			}
        	treeview.root.txelement().toXMLString(xout);
        	xout.println();
        	xout.close();

    		// The output file is opened only after all the XML is in the StringWriter, so a
    		// serialization error leaves any existing file untouched.
    		FileOutputStream fos;
    		if (XMLDiffApplication.file3 == null) return;
    		fos = new FileOutputStream(XMLDiffApplication.file3);
    		PrintWriter os = new PrintWriter(
    			new BufferedWriter(
      			new OutputStreamWriter(fos)));
    		os.print(sw.toString());
    		os.close();
    		// PrintWriter keeps write errors, such as a full disk, to itself until asked.
    		if (os.checkError()) throw new IOException(XMLDiffApplication.file3);
    	}
    	catch (Exception ioe) {
    		System.out.println(XMLDiffApplication.getXMLDiffApplication().getString("XML_WRITE_ERROR"));
    		ioe.printStackTrace();
    	} finally {
            // The saved result becomes the new baseline, so edits made before the save can no
            // longer be undone.
            DiffTreeView.undoManager.discardAllEdits();
    		treeview.setBusy(false);
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    ((StandardFrame)treeview.
                        getParentFrame()).getStatusLine().setMessage(" ");
                }
            });
    	}
    }
}
