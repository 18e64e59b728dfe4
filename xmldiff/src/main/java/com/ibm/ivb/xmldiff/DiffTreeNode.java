/*
 * Base class for diff tree nodes. Each node wraps an element of the parsed document in _txelement,
 * together with the old and new versions being compared. A node carries a merge state (NONE,
 * CONFLICT or RESOLVED) and an old/new choice. setMergeTypeDown and setMergeTypeUp spread the
 * state through the tree and post undo edits to the view's shared undo support. syncTree later
 * reshapes the XML tree to match the node tree and lets each node copy its chosen data.
 */
package com.ibm.ivb.xmldiff;

import com.ibm.xml.parser.Child;
import com.ibm.xml.parser.TXAttribute;
import com.ibm.xml.parser.TXElement;
import com.ibm.xml.parser.TXText;

import java.awt.Color;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Hashtable;

import org.w3c.dom.Element;

abstract class DiffTreeNode extends javax.swing.tree.DefaultMutableTreeNode { 

	public static final short NONE = 0;
	public static final short CONFLICT = 1;
	public static final short RESOLVED = 2;

	protected Element _txelement;
	protected Element _oldNode;
	protected Element _newNode;
	/**
	 * Serialized XML of the old and new elements, computed on first request by oldXml or newXml
	 * and reused afterwards.
	 */
	protected String _oldXml; 
	protected String _newXml; 
	protected short _mergeType;
	protected boolean _useNew;

	public TXElement txelement () {return (TXElement) _txelement;}

	public short getMergeType () {
	    return _mergeType;
	}

	public void setMergeType (short type) {
	    _mergeType = type;
	}

	public boolean getUseNew () {
	    return _useNew;
	}

	public void setUseNew (boolean value) {
	    _useNew = value;
	}

	public void refresh (javax.swing.JTree tree) {
		((javax.swing.tree.DefaultTreeModel) tree.getModel()).nodeChanged (this);
	}

	public abstract void doMerge (boolean shouldUseNew, DiffTree tree);

	public void removeNode (DiffTreeNode child, DiffTree tree) {
		javax.swing.tree.DefaultTreeModel treemod = 
		    (javax.swing.tree.DefaultTreeModel) tree.getModel();
		// The index is read before removal because nodesWereRemoved needs the former position to
		// notify tree listeners.
		int index = treemod.getIndexOfChild (this, child);
		remove (child);
		treemod.nodesWereRemoved (this,
					  new int [] {index},
					  new Object [] {child});
    }

    /**
     * Builds an opening-tag label that lists only explicitly specified attributes, for example
     * <item id="3"> or <br/> when the element has no children.
     */
    public String toString() {
		String name = "<"+_txelement.getTagName();

		TXAttribute [] attribs = ((TXElement)_txelement).getAttributeArray();

		for (int i = 0; i < attribs.length; i++) {
	    	TXAttribute attr = attribs [i];
	    	if (attr.getSpecified ()) {
				name += " " + attr.getName() + "=\"" + attr.getValue() + "\"";
	    	}
		}

		if (_txelement.hasChildNodes()) {
	    	name += ">";
		} else {
			name += "/>";
		}
		return name;
    }

    public String newXml () {
    	if (_newNode == null) {return "";}
    	if (_newXml == null){
    		_newXml = getXml(_newNode);
    	}
   		return _newXml;
    }
    
	public String oldXml () {
	    if (_oldNode == null) { return "";}
	    if (_oldXml == null){
	    	_oldXml = getXml(_oldNode);
	    }
   		return _oldXml;
    }

    /**
     * Exceptions from printing are swallowed, so whatever was written before the failure is
     * returned.
     */
    public String getXml (TXElement txe) {
	    StringWriter sw = new StringWriter ();
	    try {
		txe.print (new PrintWriter (sw));
	    } catch (Exception ex) {
	    }
	    return sw.toString();
    }

	public String getText (TXElement txe) {
		String c = "";
		for (Enumeration e = txe.elements();
			 e.hasMoreElements(); ) {
			Object elt = e.nextElement();
			if (elt instanceof TXElement) continue;
			c += ((Child)elt).getText();
		}
		return c;
	}

    public Color getColor () {
    	return Color.black;
    }

    public abstract javax.swing.JMenuItem[] popupItems ();
    public abstract boolean processPopup (javax.swing.JMenuItem me, DiffTree tree);
    public void syncData () {}
	public void beginUndoState() {DiffTreeView.undoSupport.beginUpdate();}
	public void endUndoState() {DiffTreeView.undoSupport.endUpdate();}
	public void addUndoEdit (javax.swing.undo.UndoableEdit e) {DiffTreeView.undoSupport.postEdit (e);}

	/**
	 * Records a MarkEdit only when the state changes from a value other than NONE, then applies
	 * the type to the whole subtree.
	 */
	public void setMergeTypeDown (short type, DiffTree tree) {
		if (getMergeType() != type && getMergeType() != NONE)
			addUndoEdit (new MarkEdit (tree, this));
		setMergeType (type);
		for (java.util.Enumeration e = children(); e.hasMoreElements(); ) {
			((DiffTreeNode)e.nextElement()).setMergeTypeDown (type, tree);
		}
    }
    
	/**
	 * Only RESOLVED moves upward. The node is marked, then each ancestor is marked in turn while
	 * none of its children is in CONFLICT, stopping at the hidden root. For example, resolving the
	 * last conflicting child resolves its parent, while resolving one of two conflicting children
	 * leaves the parent in conflict.
	 */
	public void setMergeTypeUp (short type, DiffTree tree) {
		if (type != RESOLVED) return;
		addUndoEdit (new MarkEdit (tree, this));
	    setMergeType (type);
	    if( getParent() == tree.getDummyRoot())
			return;	    
	    DiffTreeNode ptxe = (DiffTreeNode) getParent();
	    if (ptxe == null ){
			return;
		}
		if (!ptxe.hasConflicts()) {
		    ptxe.setMergeType (type);
		    ptxe.setMergeTypeUp (type, tree);
		}
	}

	public void setMergeType (short type, DiffTree tree) {
	    setMergeTypeDown (type,tree);
	    setMergeTypeUp (type,tree);
	}

	public boolean hasConflicts () {
	    for (java.util.Enumeration e = children();
		 e.hasMoreElements();) {
		DiffTreeNode ptxe = (DiffTreeNode) e.nextElement();
		if (ptxe.getMergeType() == CONFLICT) return true;
	    }
	    return false;
	}

	public static void syncTree (DiffTreeNode node) {
		// Children are keyed by their element, so XML child elements no longer represented in the
		// node tree, such as confirmed deletions, are removed below.
		Hashtable children = new Hashtable ();
		for (Enumeration e = node.children(); e.hasMoreElements();) {
			DiffTreeNode child = (DiffTreeNode) e.nextElement();
			children.put (child.txelement(), child);
			child.txelement().setFactory (node.txelement().getFactory());
		}
	
		/* remove nodes that aren't in the XML tree anymore */
		for (Enumeration e = node.txelement().elements();
			 e.hasMoreElements(); ) {
			Object obj = e.nextElement();
			if (!(obj instanceof TXElement)) continue;
			TXElement elt = (TXElement) obj;
			if (!children.containsKey (elt)) {
				node.txelement().removeChild (elt);
			}
		}
	
		/* add in the nodes that are missing, in tree order */
		org.w3c.dom.Node prev = null;
		for (Enumeration e = node.children(); e.hasMoreElements(); ) {
			DiffTreeNode child = (DiffTreeNode) e.nextElement();
	    // An element whose parent is not this node's element is inserted, after a newline text
	    // node, right after the previous child's element, so the XML order follows the tree order.
	    if (child.txelement().getParentNode() != node.txelement()) {
	    child.txelement().setFactory (node.txelement().getFactory());
	    
	    // A newline text and the element go right after the element that precedes it in the
	    // tree, or first when none does.
	    org.w3c.dom.Node next = (prev == null) ? node.txelement().getFirstChild() : prev.getNextSibling();
	    TXText empty = new TXText ("\n");
		empty.setFactory(node.txelement().getFactory());
	    node.txelement().insertBefore (empty, next);
	    node.txelement().insertBefore (child.txelement(), next);
	    }
	    prev = child.txelement();
		}

	/* now recurse over the children */
		for (Enumeration e = node.children();
			 e.hasMoreElements(); ) {
			DiffTreeNode child = (DiffTreeNode) e.nextElement();
			syncTree (child);
		}

		// syncData runs after all descendants are synced, so each node copies its data over the
		// final child layout.
		node.syncData();
    }

    public DiffTreeNode(Element o) {
		_txelement = o;
	}

	public String getXml (Element txe) {
		StringWriter sw = new StringWriter ();
		try {
		((TXElement)txe).print (new PrintWriter (sw));
		} catch (Exception ex) {
		}
		return sw.toString();
	}
}
