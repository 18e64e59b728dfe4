package com.ibm.ivb.xmldiff;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 *
 * This is the RemoveEdit class.  This edit saves enough
 * information about a node and its removal (from what
 * parent it was removed from and at what index) so that
 * the remove can be undone.  It calls the tree model
 * to cause all the necessary nodeInserted notifications.
 *
 */
class RemoveEdit extends AbstractUndoableEdit {
    //
    // Variables Section
    //

    DiffTreeNode _node;
    DiffTreeNode _parent;
    int _index;
    DiffTree _tree;

    //
    // Public Methods
    //

    public RemoveEdit( final DiffTree tree, final DiffTreeNode node ) {
        super();
        _node = node;
        _parent = (DiffTreeNode)node.getParent();
        if( _parent != null )
            _index = _parent.getIndex(node);
        _tree = tree;
    }

    public void
    undo()
    throws CannotUndoException {
        // A node that had no parent when removed cannot be put back.
        if( _parent == null )
            throw new CannotUndoException();

        // insert at the saved index needs a matching child position, so an empty parent takes a
        // plain add.
        if( _parent.getChildCount() == 0 )
            _parent.add(_node);
        else
            _parent.insert(_node,_index);

        // The restored node goes back into CONFLICT.
        _node.setMergeType( DiffTreeNode.CONFLICT );

        DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();
        int indices[] = {_index};
        model.nodesWereInserted( _parent, indices );
    }

    public void redo()
    throws CannotRedoException {
        // Redo is not supported.
    }

    public boolean canUndo() {
        return true;
    }

    public boolean canRedo() {
        return false;
    }
}
