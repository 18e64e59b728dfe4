package com.ibm.xml.parser;

import org.apache.xerces.dom.TextImpl;

/**
 * Stands in for the vendor's XML parser library: the text node. A new one belongs to no
 * document until setFactory.
 */
public class TXText extends TextImpl implements Child
{
  public TXText(String data)
  {
    super(null, data);
  }

  public void setFactory(TXDocument doc)
  {
    setOwnerDocument(doc);
  }
}
