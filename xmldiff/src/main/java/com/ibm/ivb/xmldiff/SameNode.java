/*
 * Wraps markup that matched in both documents: it offers no popup choices and ignores merge
 * requests, so nothing in this class changes its merge state from NONE.
 */
package com.ibm.ivb.xmldiff;

import javax.swing.JMenuItem;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * Represents part of the tree where nodes were the same.
 *
 */
public class SameNode extends DiffTreeNode {

    public
    JMenuItem[]
    popupItems() {
        return null;
    }

    public
    boolean
    processPopup( final JMenuItem menuItem, final DiffTree tree ) {
        return false;
    }

    public void
    doMerge( boolean use_new, final DiffTree tree ) {
    }

    /**
     * Old and new content are identical here, so the new XML is just the old XML.
     */
    public String newXml() {
        return oldXml();
    }

    public
    SameNode( final Element old_element ) {
        super(old_element);
        _mergeType = NONE;
        _oldNode = old_element;
        _useNew = false;
        NodeList children = old_element.getChildNodes();
        // Only element children get tree nodes, each built recursively; text, comments and other
        // node types are skipped.
        for(int i=0; i<children.getLength(); i++) {
            Node child = children.item(i);
            if( child.getNodeType() == Node.ELEMENT_NODE )
                add( new SameNode((Element)child));
        }
    }
}
