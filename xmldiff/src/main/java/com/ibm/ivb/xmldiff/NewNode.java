package com.ibm.ivb.xmldiff;

import java.awt.Color;

import javax.swing.JMenuItem;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * This is a diffTreeNode that represents a node that did not
 * exist in the 'old' XML document.  It can be marked as new
 * or can be removed.
 *
 */
class NewNode extends DiffTreeNode
implements XMLDiffConstants {

    //
    // Variables Section
    //
    static final String OLD = XMLDiffApplication.getXMLDiffApplication().getString("XML_NO_NEW");
    /**
     * The popup labels are also the keys processPopup compares against, so both must come from the
     * same resource strings.
     */
    static final String NEW = XMLDiffApplication.getXMLDiffApplication().getString("XML_USE_NEW");

    //
    // Public Methods
    //
    public String toString() {
        return super.toString() + " --- " + "NEW";
    }

    public Color
    getColor() {
        return Color.blue;
    }

    public
    JMenuItem[]
    popupItems() {
        return new JMenuItem[]{
                       new JMenuItem(OLD),
                       new JMenuItem(NEW)
                   };
    }

    public
    boolean
    processPopup( final JMenuItem menuItem, final DiffTree tree ) {
        boolean ret = false;
        DiffTreeNode parent = (DiffTreeNode)getParent();

        beginUndoState();
        // Both branches run between beginUndoState and endUndoState so the merge and the parent
        // update undo as one step.
        if( menuItem.getText().equals(NEW) ) {
            doMerge( true, tree );
            // Parents that are themselves NewNodes are skipped, since their own merge state covers
            // this subtree.
            if( parent != null && !parent.hasConflicts() && !(parent instanceof NewNode) )
                setMergeTypeUp( RESOLVED, tree );
            ret = true;
        }

        if( menuItem.getText().equals(OLD) ) {
            doMerge( false, tree );
            if( parent != null && !parent.hasConflicts() && !(parent instanceof NewNode) )
                parent.setMergeTypeUp( RESOLVED, tree );
            ret = true;
        }
        endUndoState();
        if( ret ) tree._treeview.updateSelectedMenu();
        return ret;
    }

    public void
    doMerge( final boolean used_new_node, final DiffTree tree ) {
        // Marks the node as resolved before choosing between keeping and removing it.
        setMergeType(RESOLVED);
        setUseNew(used_new_node);
        if( used_new_node == true ) {
            // The MarkEdit is recorded before the subtree is marked so undo can restore the
            // earlier state.
            addUndoEdit( new MarkEdit(tree,this) );
            setMergeTypeDown( RESOLVED, tree );
        }
        else {
            // The RemoveEdit must be built before removeNode, because it reads the parent and
            // index from the node.
            addUndoEdit( new RemoveEdit(tree,this) );
            DiffTreeNode parent = (DiffTreeNode)getParent();
            if( parent == null ) {
                // A root node cannot be removed from a parent, so its output element is set to the
                // new element instead.
                _txelement = _newNode;
            }
            else {
                parent.removeNode( this, tree );
            }
        }
    }

    /**
     *
     * This node represents a node in the new tree that does
     * not exist in the old tree.
     *
     * @param new_element the element representing the
     * XML markup that is new to this version.
     */
    public NewNode( final Element new_element ) {
        super(new_element);
        // The node stays in CONFLICT until a popup choice resolves it.
        _mergeType = CONFLICT;
        _newNode = new_element;
        // Only element children become tree nodes; text, comments and other node types are
        // skipped.
        NodeList children = new_element.getChildNodes();
        for(int i=0; i<children.getLength(); i++) {
            Node child = children.item(i);
            if( child.getNodeType() == Node.ELEMENT_NODE )
                add( new NewNode((Element)child) );
        }
    }

    /**
     *
     * This node represents a node in the new tree that does
     * not exist in the old tree; it starts out marked as using
     * the new node.
     *
     * @param new_element the element representing the
     * XML markup that is new to this version.
     * @param old_element not used.
     */
    public NewNode( final Element new_element, final Element old_element ) {
        super(new_element);
        _mergeType = CONFLICT;
        _newNode = new_element;
        // Unlike the one-argument constructor, this one starts with the new content chosen;
        // children still start unchosen.
        _useNew = true;

        NodeList children = new_element.getChildNodes();
        for(int i=0; i<children.getLength(); i++) {
            Node child = children.item(i);
            if( child.getNodeType() == Node.ELEMENT_NODE )
                add( new NewNode((Element)child) );
        }
    }
}
