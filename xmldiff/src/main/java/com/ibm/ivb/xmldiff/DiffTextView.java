/*
 * Read-only text pane that shows the serialized XML of the node selected in the diff tree. The
 * tool name picks the side: the instance named BaseFile shows the old element under the file1
 * title, and any other name shows the modified element under file2. Content changes arrive through
 * handleLinkEvent when the tree selection changes.
 */
package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.HelpHandler;
import com.ibm.ivb.jface.Tool;

public class DiffTextView extends Tool implements XMLDiffConstants {
    javax.swing.JPanel panel = new javax.swing.JPanel (true);
    javax.swing.JTextArea xmlText = new javax.swing.JTextArea();
    private static final String oldxml = "BaseFile";
    private static final String newxml = "ModifiedFile";

    public DiffTextView () {
	javax.swing.JScrollPane sp = new javax.swing.JScrollPane();
	sp.setPreferredSize (new java.awt.Dimension (400, 400));
	sp.getViewport().add (xmlText);
	panel.setLayout (new java.awt.BorderLayout());
	panel.add ("Center", sp);
	xmlText.setEditable (false);
    }

    public java.awt.Component getView () { return panel; }
    
    public java.awt.Component getPrintableView () {return xmlText;}
    
    /**
     * Runs when the tool becomes active; it hides the window controls and titles the pane with its
     * file name.
     */
    public void toolActive () {
    
    	setDetachable (false);
    	setTitleButtonVisible (false);
		setMinimizeButtonVisible(false);
    	setViewButtonVisible (false);
		setFocusVisible (true);
		if (getName().equals (oldxml)) {
		    setTitle (XMLDiffApplication.file1);
		} else {
		    setTitle (XMLDiffApplication.file2);
		}
    }

    public void handleLinkEvent (XmlEvent e) {
        DiffTreeNode txelement = e.getNode();
	if (txelement == null) {
		setTitle ("");
		xmlText.setText ("");
	} else  {
	    setTitle (txelement.toString ());
	    if (getName().equals (oldxml))
	        xmlText.setText (txelement.oldXml ());
	    else
	        xmlText.setText (txelement.newXml ());
	}
    }
    
    public void displayHelp () {
    	HelpHandler helpHandler = XMLDiffApplication.getXMLDiffApplication().getHelpHandler();
		helpHandler.showURL(helpHandler.getURLName("HELP_XMLDIFF"));  
    }
}
