/*
 * Link event that a tool raises to carry one DiffTreeNode, which getNode returns; the superclass
 * gets the fixed value 1 and two nulls.
 */
package com.ibm.ivb.xmldiff;

import com.ibm.ivb.jface.LinkEvent;
import com.ibm.ivb.jface.Tool;

public class XmlEvent extends LinkEvent {

	private final static String kCBIBMCopyright=
	"(c) Copyright Sample Vendor 1998";
	DiffTreeNode _node;

	public XmlEvent(Tool tool, DiffTreeNode n) {

		super(tool, 1, null, null);
		_node = n;
	}

	public DiffTreeNode getNode() {
		return _node;
	}

}
