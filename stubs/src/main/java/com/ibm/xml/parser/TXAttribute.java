package com.ibm.xml.parser;

import org.apache.xerces.dom.AttrImpl;
import org.apache.xerces.dom.CoreDocumentImpl;

/**
 * Stands in for the vendor's XML parser library: the attribute node.
 */
public class TXAttribute extends AttrImpl implements Child
{
  public TXAttribute(CoreDocumentImpl doc, String name)
  {
    super(doc, name);
  }

  public void setFactory(TXDocument doc)
  {
    setOwnerDocument(doc);
  }

  /** 2 for an attribute declared ID in the DTD, else 0. */
  public int getType()
  {
    return isId() ? 2 : 0;
  }
}
