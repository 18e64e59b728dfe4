/*
 * Paints the rows of the diff tree. For a DiffTreeNode it shows the node text as both label and
 * tooltip, colours the text white when the row is selected and with the node's own colour
 * otherwise, and sets the icon from the node's merge state. Any other value is drawn by the
 * default renderer unchanged.
 */
package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.util.ImageUtil;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

class DiffTreeRenderer extends DefaultTreeCellRenderer {

    /**
     * The icons are loaded once, relative to this class.
     */
    protected static Icon conflictIcon =
    ImageUtil.loadIcon(DiffTreeRenderer.class, "images/statusstop.gif");

    /**
     * Shared by every renderer instance, like the conflict icon above, so the image is read only
     * when the class loads.
     */
    protected static Icon resolvedIcon =
    ImageUtil.loadIcon(DiffTreeRenderer.class, "images/statusok.gif");

    public Component getTreeCellRendererComponent(JTree tree, Object value,
        boolean sel, boolean expanded, boolean leaf, int row,
        boolean focus) {

        if (value instanceof DiffTreeNode) {
            String text = tree.convertValueToText(value, sel, 
                expanded, leaf, row, focus);

            setText(text);
            setToolTipText(text);
            // The base call sets up label, colours and icon first. The colour and icon calls below
            // run after it, so their values are the ones drawn.
            Component c = super.getTreeCellRendererComponent(tree, value, sel,
				    expanded, leaf, row, focus);
            DiffTreeNode node = (DiffTreeNode) value;
            if (sel) {
                c.setForeground(Color.white);
            } else {
                c.setForeground(node.getColor());
            }
            // Only CONFLICT and RESOLVED get an icon. Any other type clears the default leaf or
            // folder icon.
            switch (node.getMergeType()) {
                case DiffTreeNode.CONFLICT:
                    setIcon(conflictIcon);
                    break;
                case DiffTreeNode.RESOLVED:
                    setIcon(resolvedIcon);
                    break;
                default:
                    setIcon(null);
                    break;
            }
            return c;
        }

        // Values that are not DiffTreeNode keep the default colours and the default leaf or folder
        // icon.
        return super.getTreeCellRendererComponent(tree, value, sel, expanded,
                                                  leaf, row, focus);
    }
}
