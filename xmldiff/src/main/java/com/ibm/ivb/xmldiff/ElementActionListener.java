package com.ibm.ivb.xmldiff;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * Runs a node's popup menu choice, and refreshes only when processPopup reports a change.
 */
class ElementActionListener implements ActionListener {

    DiffTreeNode node;
    DiffTree tree;

    public ElementActionListener(DiffTreeNode n, DiffTree t) {
        node = n;
        tree = t;
    }

    public void actionPerformed(ActionEvent e) {
        // process the description of action for the node and refresh the node
        if (node.processPopup((JMenuItem) e.getSource(), tree)) {
            // Ask node about what needs to be refreshed
            if (node.getRoot() == tree.getDummyRoot()) {
                node.refresh(tree);
            }
            else {
                if (node.getParent() != null) {
                    ((DiffTreeNode) node.getParent()).refresh(tree);
                }
            }
        }
    }
}
