package com.ibm.xml.parser;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.NamedNodeMap;

/**
 * Stands in for the vendor's XML parser library: the element node.
 */
public class TXElement extends ElementImpl implements Parent, Child
{
  public TXElement(CoreDocumentImpl doc, String name)
  {
    super(doc, name);
  }

  public void setFactory(TXDocument doc)
  {
    setOwnerDocument(doc);
  }

  /** The attributes in the element's order. */
  public TXAttribute[] getAttributeArray()
  {
    NamedNodeMap m = getAttributes();
    TXAttribute[] a = new TXAttribute[m.getLength()];
    for (int i = 0; i < a.length; i++)
      a[i] = (TXAttribute)m.item(i);
    return a;
  }
}
