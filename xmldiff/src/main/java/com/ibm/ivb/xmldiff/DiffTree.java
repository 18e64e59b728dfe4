/*
 * Single-selection JTree whose hidden root holds the DiffTreeNode hierarchy. Selecting a node
 * refreshes the view's menu and fires a link event, which the text views use to show that node's
 * XML. A popup trigger on a node still in conflict opens a menu built from the node's own items,
 * and ElementActionListener routes their actions.
 */
package com.ibm.ivb.xmldiff;

import javax.swing.tree.DefaultMutableTreeNode;

class DiffTree extends javax.swing.JTree {
    DiffTreeView _treeview;

    public DiffTree (DiffTreeView mainview) {
    	super (new javax.swing.tree.DefaultMutableTreeNode(), false);
    	this.setShowsRootHandles (true);
    	this.setRootVisible (false);
		_treeview = mainview;
		getSelectionModel().setSelectionMode (javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
		// A negative row height lets the renderer size each row.
		setRowHeight (-1);
		setShowsRootHandles (true);
		setCellRenderer (new DiffTreeRenderer());
		addTreeSelectionListener (new javax.swing.event.TreeSelectionListener() {
	    	public void valueChanged(javax.swing.event.TreeSelectionEvent e) { 
	    		// Only events that add a path are handled; deselections are ignored.
	    		if (e.isAddedPath()) {
	    			DiffTreeNode node = getSelectedNode();
	    			if (node!= null) {
	    				_treeview.updateSelectedMenu();
	    				_treeview.fireLinkEvent (new XmlEvent (_treeview, node));
	    			}
	    		}
	    	}
		});		 
    }

	DefaultMutableTreeNode getDummyRoot() {
		return (DefaultMutableTreeNode) ((javax.swing.tree.DefaultTreeModel)getModel()).getRoot();
	}

	public void clear() {
		getDummyRoot().removeAllChildren();
		((javax.swing.tree.DefaultTreeModel)getModel()).reload (getDummyRoot());
	}

	/**
	 * A popup trigger acts on the current selection, not on the row under the mouse, and only for
	 * CONFLICT nodes. All other mouse events go to the default handling.
	 */
	public void processMouseEvent (java.awt.event.MouseEvent e) {
		if (e.isPopupTrigger()) {
			DiffTreeNode n = getSelectedNode();
			if(n==null) return;
			if (n.getMergeType() != DiffTreeNode.CONFLICT) return;
		
		    javax.swing.tree.TreePath tp = getLeadSelectionPath();
		    
			javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
			createPopup (menu, n);
		
			menu.show (this, e.getX(), e.getY() + getRowHeight());
			expandPath (tp);
		} else {
		    super.processMouseEvent (e);
		}
	}

    public DiffTreeNode getSelectedNode() {
	javax.swing.tree.TreePath tp = getSelectionPath();
	if (tp==null){
	    return null;
	}
	DiffTreeNode node = (DiffTreeNode) tp.getLastPathComponent();
	return node;
    }
    /**
     * Returns false without changing the menu for nodes not in CONFLICT; it also returns false,
     * after clearing the menu, when the node has no items. The JMenu overload below follows the
     * same steps for menu bars.
     */
    public boolean createPopup (javax.swing.JPopupMenu menu, DiffTreeNode node) {
		if (node.getMergeType() != DiffTreeNode.CONFLICT) return false;

		menu.removeAll ();
		
		javax.swing.JMenuItem item = null;
		ElementActionListener al = new ElementActionListener (node, this);
		javax.swing.JMenuItem[] items = node.popupItems();
		if (items == null) return false;
		for (int i = 0; i < node.popupItems().length; i++) {
			item = node.popupItems()[i];
			item.addActionListener (al);
			menu.add (item);
		}
		return true;
	}
	
	public boolean createPopup(javax.swing.JMenu menu, DiffTreeNode node) {
	
		if (node.getMergeType() != DiffTreeNode.CONFLICT) return false;

		menu.removeAll ();
		
		javax.swing.JMenuItem item = null;
		ElementActionListener al = new ElementActionListener (node, this);
		
		javax.swing.JMenuItem[] items = node.popupItems();
		if (items == null) return false;
		for (int i = 0; i < node.popupItems().length; i++) {
			item = node.popupItems()[i];
			item.addActionListener (al);
			menu.add (item);
		}
		return true;	   
	}
}
