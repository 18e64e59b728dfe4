package com.ibm.xml.parser;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Stands in for the vendor's XML parser library: the document, which makes the TX nodes.
 */
public class TXDocument extends DocumentImpl
{
  public Element createElement(String name)
  {
    return new TXElement(this, name);
  }

  public Attr createAttribute(String name)
  {
    return new TXAttribute(this, name);
  }

  public Text createTextNode(String data)
  {
    TXText t = new TXText(data);
    t.setFactory(this);
    return t;
  }

  public DocumentType createDocumentType(String name, String publicId, String systemId)
  {
    return new DTD(this, name, publicId, systemId);
  }

  /** The DOCTYPE when it names an external DTD, else null. */
  public DTD getDTD()
  {
    DTD d = (DTD)getDoctype();
    return d == null || d.getSystemId() == null ? null : d;
  }

  /** A new MD5 digest. */
  public MessageDigest createMessageDigest()
  {
    try
    {
      return MessageDigest.getInstance("MD5");
    }
    catch (NoSuchAlgorithmException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
