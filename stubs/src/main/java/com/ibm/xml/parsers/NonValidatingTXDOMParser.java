package com.ibm.xml.parsers;

import com.ibm.xml.parser.TXDocument;

import org.apache.xerces.parsers.DOMParser;
import org.xml.sax.SAXException;

/**
 * Stands in for the vendor's XML parser library: a non-validating parser that builds a
 * TXDocument of TX nodes (the DTD is still read, for attribute defaults and ID types).
 */
public class NonValidatingTXDOMParser extends DOMParser
{
  public NonValidatingTXDOMParser() throws SAXException
  {
    setProperty("http://apache.org/xml/properties/dom/document-class-name", TXDocument.class.getName());
    setFeature("http://xml.org/sax/features/namespaces", false);
    setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
    setFeature("http://apache.org/xml/features/dom/create-entity-ref-nodes", false);
  }

  public void setContinueAfterFatalError(boolean on) throws SAXException
  {
    setFeature("http://apache.org/xml/features/continue-after-fatal-error", on);
  }

  /** The parsed document, left open to nodes of other documents. */
  public TXDocument getDocument()
  {
    TXDocument d = (TXDocument)super.getDocument();
    if (d != null)
      d.setStrictErrorChecking(false);
    return d;
  }
}
