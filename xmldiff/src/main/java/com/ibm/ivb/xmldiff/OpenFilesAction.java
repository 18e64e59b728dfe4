package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.Action;
import com.ibm.ivb.jface.Tool;

import java.awt.FileDialog;

/**
 *
 * This file brings up a file browser and allows you to
 * select a file.  After a file is selected a diff is
 * performed.
 *
 */

class OpenFilesAction extends Action
implements XMLDiffConstants {
    //
    // Variables Section
    //
    FileDialog       fd;
    DiffTreeView     treeview;

    //
    // Public Methods
    //
    public OpenFilesAction(final DiffTreeView new_treeview) {
    	super(true);
    	treeview = new_treeview;
    	setTool(treeview);

    	fd = new FileDialog(treeview.getParentFrame());
        fd.setDirectory(Locate.instance().getProjectDirectory());
    	fd.setFile("*.xml");

    }

    public synchronized void run() {
        try {
    		treeview.setBusy(true);

    		String file1 = XMLDiffApplication.file1;
    		String file2 = XMLDiffApplication.file2;

    		// Once a tree exists, both files are asked for again, ignoring names given on the
    		// command line.
    		if (treeview.tree != null) {
    			file1=null;
    			file2=null;
    		}	

    		if (file1 == null) {
    			fd.setTitle(XMLDiffApplication.getXMLDiffApplication().getString("XML_SELECT_1"));
    			fd.setMode(FileDialog.LOAD);
                fd.setDirectory(Locate.instance().getProjectDirectory());
                System.out.println("proj dir="+Locate.instance().getProjectDirectory() );
    			fd.setFile("*.xml");
    			fd.show();
    			file1 = fd.getFile();
    			// Cancelling the first dialog before any tree exists ends the whole application.
    			if (file1 == null) {
    				// if we had already created a tree, we've canceled the
    				// action.. else,exit the application
    				if (treeview.tree != null) return;
    				System.exit(0);
    			}
    			else {
    				// getFile returns only the name, so the directory is prefixed to make a full
    				// path.
    				file1 = fd.getDirectory()+file1;
    				try {Thread.sleep(500,0);}catch(Exception e){}
    			}
    		}


    		if (file2 == null) {
    			fd.setTitle(XMLDiffApplication.getXMLDiffApplication().getString("XML_SELECT_2"));
    			fd.setMode(FileDialog.LOAD);
    			fd.setFile("*.xml");
    			fd.show();
    			file2 = fd.getFile();
    			if (file2 == null) {
    				// if we had already created a tree, we've canceled the
    				// action.. else,exit the application
    				if (treeview.tree != null) return;
    				System.exit(0);
    			}
    			else {
    				file2 = fd.getDirectory()+file2;
    				try {Thread.sleep(500,0);}catch(Exception e){}
    			}
    		}

    		// Stored so later actions, such as SaveAction choosing a default directory, see the
    		// chosen files.
    		XMLDiffApplication.file1 = file1;
    		XMLDiffApplication.file2 = file2;

    		treeview.populateDiffTree();
    		treeview.saveAction.setEnabled(true);
    		
    		//send the update link event...
    		XmlEvent updateEvent = new XmlEvent(treeview,null);
    		treeview.fireLinkEvent(updateEvent);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
        finally {
    		treeview.setBusy(false);
		}

    }
}
