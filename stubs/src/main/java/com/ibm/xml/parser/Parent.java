package com.ibm.xml.parser;

import java.util.Enumeration;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Stands in for the vendor's XML parser library: a node with children.
 */
public interface Parent extends Node
{
  /** All children (text and comments too) over a snapshot, so they may be removed meanwhile. */
  default Enumeration elements()
  {
    Vector v = new Vector();
    for (Node c = getFirstChild(); c != null; c = c.getNextSibling())
      v.addElement(c);
    return v.elements();
  }
}
