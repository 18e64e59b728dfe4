package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.Action;

import javax.swing.JOptionPane;
import javax.swing.undo.CannotUndoException;

/**
 *
 * Undoes the last edit of the diff tree, or tells the
 * user that there is nothing to undo.
 *
 */

class UndoAction extends Action
implements XMLDiffConstants {
    //
    // Variables Section
    //
    DiffTreeView     treeview;

    //
    // Public Methods
    //
    public UndoAction(final DiffTreeView new_treeview) {
   	    super(true);
   	    treeview = new_treeview;
   	    setTool(treeview);
    }

    public synchronized void run() {
        try {
            // The undo manager is shared by all views through a static field.
            DiffTreeView.undoManager.undo();
        }
        catch( CannotUndoException cue ) {
            // A CannotUndoException is the only signal here that there is nothing to undo.
            JOptionPane.showMessageDialog(
                treeview.getParentFrame(),
                XMLDiffApplication.getXMLDiffApplication().getString("XML_NO_UNDO") );
        }
        treeview.updateSelectedMenu();
    }
}
