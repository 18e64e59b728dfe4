/*
 * Tree node for an element that exists in both documents but whose attributes or text may differ.
 * isTextChanged compares the old element with the new one and caches the answer, which sets the
 * label suffix and the colour. processPopup groups doMerge and the upward resolution into one undo
 * step, and doMerge passes the same old/new choice to children still in conflict. Later, when the
 * new version was chosen, syncData copies the new attributes and text into the old element.
 */
package com.ibm.ivb.xmldiff;

import java.awt.Color;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class ChangedNode extends DiffTreeNode implements XMLDiffConstants {
    /**
     * processPopup matches the clicked item by this resource text, so the two labels must differ.
     */
    static final String OLD = XMLDiffApplication.getXMLDiffApplication().getString("XML_USE_OLD");
    static final String NEW = XMLDiffApplication.getXMLDiffApplication().getString("XML_USE_CHANGED");
    /**
     * Holds the cached result of isTextChanged: -1 means not yet computed, 1 means changed and 0
     * means unchanged. Nothing in this class resets it after the first computation.
     */
    private short _isChanged = -1;

	public String toString() {
	if (isTextChanged()) 
	    return super.toString() + " --- " + "CHANGED";
	else
	    return super.toString();
    }

    public boolean isTextChanged() {
    if (_isChanged != -1){
    	if (_isChanged == 1)	return true;
    	else	return false;
    }
    
	org.w3c.dom.NamedNodeMap oldnodes = _txelement.getAttributes();
	org.w3c.dom.NamedNodeMap newnodes = _newNode.getAttributes();

	    // First check that they are the same length
	if (newnodes.getLength() != oldnodes.getLength()){
		_isChanged = 1;
		return true;
	}

	//now check to make sure that they have the same names and values
	for (int iold = 0; iold < oldnodes.getLength(); iold++) {
	    boolean found = false;
	    org.w3c.dom.Attr oldnode = (org.w3c.dom.Attr) oldnodes.item(iold);
	    for (int inew = 0; inew < newnodes.getLength() && !found; inew++) {
		org.w3c.dom.Attr newnode = (org.w3c.dom.Attr) newnodes.item(inew);
		if (oldnode.getName ().equals (newnode.getName())) {
		    found = true;
		    if (!oldnode.getValue().equals (newnode.getValue())){
			    _isChanged = 1;
			    return true;
		    }
		}
	    }
	    if (!found){
	    	_isChanged = 1;
	    	return true;
	    }
	}
	// Mirror pass: each new attribute must also exist on the old side with the same value.
	for (int inew = 0; inew < newnodes.getLength(); inew++) {
	    boolean found = false;
	    org.w3c.dom.Attr newnode = (org.w3c.dom.Attr) newnodes.item(inew);
	    for (int iold = 0; iold < oldnodes.getLength() && !found; iold++) {
		org.w3c.dom.Attr oldnode = (org.w3c.dom.Attr) oldnodes.item(iold);
		if (oldnode.getName ().equals (newnode.getName())) {
		    found = true;
		    if (!oldnode.getValue().equals (newnode.getValue())){
			    _isChanged = 1;
			    return true;
		    }
		}
	    }
	    if (!found){
			_isChanged = 1;
			return true;
	    }
	}

	    // now we compare the text nodes
	java.util.Vector oldtext = new java.util.Vector ();
	java.util.Vector newtext = new java.util.Vector ();

	NodeList oldkids = _txelement.getChildNodes();
	for (int i = 0; i < oldkids.getLength(); i++) {
	    org.w3c.dom.Node textnode = oldkids.item(i);
	    if (textnode.getNodeType() != org.w3c.dom.Node.TEXT_NODE) continue;
	    org.w3c.dom.Text node = (org.w3c.dom.Text) textnode;
	    if (node.getNodeValue().trim().length() != 0) {
		oldtext.addElement (node);
	    }
	}

	NodeList newkids = _newNode.getChildNodes();
	for (int i = 0; i < newkids.getLength(); i++) {
	    org.w3c.dom.Node textnode = newkids.item(i);
	    if (textnode.getNodeType() != org.w3c.dom.Node.TEXT_NODE) continue;
	    org.w3c.dom.Text node = (org.w3c.dom.Text) textnode;
	    if (node.getNodeValue().trim().length() != 0) {
		newtext.addElement (node);
	    }
	}
	if (oldtext.size () != newtext.size ()){
        _isChanged = 1;
	    return true;
	}
	for (int i = 0; i < oldtext.size (); i++) {
	    String oldval = ((org.w3c.dom.Text)oldtext.elementAt (i)).getNodeValue();
	    String newval = ((org.w3c.dom.Text)newtext.elementAt (i)).getNodeValue();
	    if (!oldval.equals (newval)){
	        _isChanged = 1;
		    return true;
	    }
	}
	_isChanged = 0;
	return false;
    }

    public Color getColor() {
	if (isTextChanged()) {
	    return Color.magenta;
	} else {
	    return Color.black;
	}
    }

	public javax.swing.JMenuItem[] popupItems () {
		javax.swing.JMenuItem[] items = { new javax.swing.JMenuItem(OLD), new javax.swing.JMenuItem(NEW)};
		return items;
	}

	/**
	 * All edits posted by doMerge and setMergeTypeUp fall between beginUndoState and endUndoState,
	 * so one undo reverts the whole choice. The menu refresh runs only when the label matched.
	 */
	public boolean processPopup (javax.swing.JMenuItem menuItem, DiffTree tree) {
		String command = menuItem.getText();
		boolean performed = false;
	    beginUndoState();
	    if (command.equals (OLD)) {
	    	doMerge (false, tree);
			setMergeTypeUp (DiffTreeNode.RESOLVED, tree);
		performed = true;
	    }
	    else if (command.equals (NEW)) {
	    	doMerge (true, tree);
			setMergeTypeUp (DiffTreeNode.RESOLVED, tree);
		performed = true;
	    }
	    endUndoState();
	    if (performed) {
	    	tree._treeview.updateSelectedMenu();
	    }
	    return performed;
	}

	/**
	 * Records a MarkEdit first, then merges each direct child still in CONFLICT, and those
	 * children recurse further. The children are copied first because a DeletedNode child that
	 * takes the new side removes itself from this node during the loop.
	 */
	public void doMerge(boolean shouldUseNew, DiffTree tree) {
		addUndoEdit(new MarkEdit (tree, this));
	    setMergeType (DiffTreeNode.RESOLVED);
	    setUseNew (shouldUseNew);
	    java.util.Vector cur_children = new java.util.Vector(getChildCount());
	    for (java.util.Enumeration e = children(); e.hasMoreElements(); ) {
	    	cur_children.addElement (e.nextElement());
	    }
	    for (java.util.Enumeration e = cur_children.elements(); e.hasMoreElements(); ) {
			DiffTreeNode node = (DiffTreeNode) e.nextElement();
			if (node.getMergeType() == CONFLICT) {
				node.doMerge(shouldUseNew, tree);
			}
	    }
	    setUseNew (shouldUseNew);
	}

	/**
	 * Called from syncTree after the children have been synced, and it acts only when the new
	 * version was chosen. Old attributes are removed from the last index down because each removal
	 * shrinks the live map. Each new attribute is then set by name and value.
	 */
	public void syncData() {
		if (getUseNew()) {
		org.w3c.dom.NamedNodeMap oldnodes = _txelement.getAttributes();
	
		for (int iold = oldnodes.getLength() - 1; iold >= 0; iold--) {
		    
		    org.w3c.dom.Attr oldnode = (org.w3c.dom.Attr) oldnodes.item(iold);
		    _txelement.removeAttributeNode(oldnode);
		}
		org.w3c.dom.NamedNodeMap newnodes = _newNode.getAttributes();
		for (int i = 0; i < newnodes.getLength(); i++) {
		    org.w3c.dom.Attr n = (org.w3c.dom.Attr) newnodes.item (i);
		    _txelement.setAttribute (n.getName(), n.getValue ());
		}
		mergeText();
	    }
	}
	
	/**
	 * Works on _oldNode, which the constructor also stores in _txelement. Old text whose value
	 * appears nowhere on the new side is removed, and new values missing on the old side are
	 * appended. For example, old ["a","b"] and new ["b","c"] become "b" then "c".
	 */
	void mergeText() {
	    java.util.Vector oldtext = getTextNodes (_oldNode);
	    java.util.Vector newtext = getTextNodes (_newNode );
	    for (int i=0; i<oldtext.size(); i++) {
		org.w3c.dom.Text t = (org.w3c.dom.Text)oldtext.elementAt(i);
		boolean found = false;
		for (int j=0; j<newtext.size() && !found; j++) {
		    org.w3c.dom.Text t2 = (org.w3c.dom.Text)newtext.elementAt(j);
		    if (t.getNodeValue().equals (t2.getNodeValue())) found = true;
		}
		if (!found) _oldNode.removeChild (t);
	    }
	    for (int i=0; i<newtext.size(); i++) {
		org.w3c.dom.Text t = (org.w3c.dom.Text)newtext.elementAt(i);
		boolean found = false;
		for (int j=0; j<oldtext.size() && !found; j++) {
		    org.w3c.dom.Text t2 = (org.w3c.dom.Text)oldtext.elementAt(j);
		    if (t.getNodeValue().equals (t2.getNodeValue())) found = true;
		}
		if (!found) _oldNode.insertBefore (t, null);
	    }
	}

    /**
     * The old element becomes _txelement, and the node starts in CONFLICT with the old side
     * chosen.
     */
    public ChangedNode(Element n, Element o) {
		super(o);
		_newNode = n;
		_oldNode = o;
		_mergeType = CONFLICT;
		_useNew = false;
	    }

	    /**
	     * Collects the direct text children that have non-whitespace content, in document order,
	     * using the same filter as isTextChanged.
	     */
	    public Vector getTextNodes(Element iv) {
		Vector rc = new Vector(1);
		org.w3c.dom.NodeList kids = iv.getChildNodes();
		for (int i = 0; i < kids.getLength(); i++) {
		    org.w3c.dom.Node textnode = kids.item(i);
		    if (textnode.getNodeType() != org.w3c.dom.Node.TEXT_NODE) continue;
		    org.w3c.dom.Text node = (org.w3c.dom.Text) textnode;
		    if (node.getNodeValue().trim().length() > 0) {
			rc.addElement (node);
		    }
		}
		return rc;
    }
}
