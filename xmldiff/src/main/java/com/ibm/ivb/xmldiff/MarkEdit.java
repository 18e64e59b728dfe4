package com.ibm.ivb.xmldiff;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Undoable record of resolving one conflict. Redo is not supported, since canRedo is always false.
 */
class MarkEdit extends AbstractUndoableEdit {
    /** contains copyright */
    private static final String kCBIBMCopyright = 
                      "(c) Copyright Sample Vendor 1998";
    DiffTreeNode _node;
    DiffTree _tree;
    boolean _useNew;

    public MarkEdit(DiffTree tree, DiffTreeNode node) {
        _tree = tree;
        _node = node;
        _useNew = node.getUseNew();
    }

    public void undo() throws CannotUndoException {
        // put the node back into the conflict state
        _node.setMergeType(DiffTreeNode.CONFLICT);
        ((DefaultTreeModel) _tree.getModel()).nodeChanged(_node);
        // Undo gives back the choice the node had when the edit was made.
        _node.setUseNew(_useNew);
    }

    public void redo() throws CannotRedoException {
    }

    public boolean canUndo() {
        return true;
    }

    public boolean canRedo() {
        return false;

    }
}
