/*
 * Tree node for an element found only in the old document. The constructor wraps each child
 * element in another DeletedNode, so the whole subtree shows as removed. The popup lets the user
 * keep the element or confirm the deletion, and all resulting edits form one undo step.
 */
package com.ibm.ivb.xmldiff;

import java.awt.Color;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class DeletedNode extends DiffTreeNode implements XMLDiffConstants {
    public String toString() {
	return super.toString() + " --- " + "REMOVED";
    }

    static final String OLD = XMLDiffApplication.getXMLDiffApplication().getString("XML_NO_DELETE");
    static final String NEW = XMLDiffApplication.getXMLDiffApplication().getString("XML_DELETE");

    public Color getColor() {
	return Color.red;
    }

    public javax.swing.JMenuItem[] popupItems () {
		javax.swing.JMenuItem[] items = { new javax.swing.JMenuItem(OLD), new javax.swing.JMenuItem(NEW)};
		return items;
    }

    public boolean processPopup (javax.swing.JMenuItem menuItem, DiffTree tree) {
    	String command = menuItem.getText();
    	boolean performed = false;
    	
		// The parent is read before doMerge because confirming the deletion detaches this node
		// from it.
		DiffTreeNode parent = (DiffTreeNode) getParent();
	    beginUndoState();
	    if (command.equals (OLD)) {
		doMerge (false, tree);
		if (parent!=null&& !parent.hasConflicts() && !(parent instanceof DeletedNode)){
			setMergeTypeUp (DiffTreeNode.RESOLVED, tree);
		}
		performed = true;
	    }
	    if (command.equals (NEW)) {
		doMerge (true, tree);
		if (parent!=null && !parent.hasConflicts() && !(parent instanceof DeletedNode)) {
		    parent.setMergeTypeUp (DiffTreeNode.RESOLVED, tree);
		}
		performed = true;
	    }
	    endUndoState();
	    if (performed) {
	    	tree._treeview.updateSelectedMenu();
	    }
	    return performed;
    }

	/**
	 * Confirming records a RemoveEdit and removes this node from its parent in the tree model; a
	 * node with no parent instead points _txelement at _newNode. Keeping the element marks the
	 * whole subtree RESOLVED through setMergeTypeDown.
	 */
	public void doMerge(boolean shouldUseNew, DiffTree tree) {
	    setMergeType (DiffTreeNode.RESOLVED);
	    setUseNew (shouldUseNew);
	    if (shouldUseNew) {
		addUndoEdit(new RemoveEdit (tree, this));
		DiffTreeNode ptxelement = (DiffTreeNode) getParent();
		if (ptxelement == null) {
		    _txelement = _newNode;
		} else {
		    ptxelement.removeNode(this, tree);
		}
	    } else {
			addUndoEdit(new MarkEdit (tree, this));
		setMergeTypeDown (DiffTreeNode.RESOLVED, tree);
	    }
	}

    public DeletedNode(Element o) {
	super(o);
	_mergeType = CONFLICT;
	_oldNode = o;
	_useNew = false;
	NodeList kids = o.getChildNodes();
	for (int i=0; i<kids.getLength(); i++) {
	    org.w3c.dom.Node child = kids.item(i);
	    if (child.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE) continue;
	    add (new DeletedNode((Element)child));
	}
    }
}
