package com.ibm.xml.parser;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.DocumentTypeImpl;

/**
 * Stands in for the vendor's XML parser library: the DOCTYPE.
 */
public class DTD extends DocumentTypeImpl
{
  public DTD(CoreDocumentImpl doc, String name, String publicId, String systemId)
  {
    super(doc, name, publicId, systemId);
  }

  /** The external id as written in a DOCTYPE: SYSTEM "s" or PUBLIC "p" "s". */
  public String getExternalID()
  {
    return (getPublicId() == null ? "SYSTEM" : "PUBLIC \"" + getPublicId() + "\"") + " \"" + getSystemId() + "\"";
  }
}
