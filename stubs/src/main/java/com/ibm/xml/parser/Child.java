package com.ibm.xml.parser;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.TreeMap;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;

/**
 * Stands in for the vendor's XML parser library: a node that can sit in a document
 * (element, attribute or text).
 */
public interface Child extends Node
{
  /** The document this node belongs to. */
  default TXDocument getFactory()
  {
    return (TXDocument)getOwnerDocument();
  }

  /** Makes this node and its subtree belong to doc. */
  void setFactory(TXDocument doc);

  /** The node's DOMHASH (RFC 2803) MD5 digest. */
  default byte[] getDigest()
  {
    return digest(this, getFactory().createMessageDigest());
  }

  /** Writes the node's markup, without an XML declaration. */
  default void print(PrintWriter out)
  {
    LSSerializer s = ((DOMImplementationLS)getFactory().getImplementation()).createLSSerializer();
    s.getDomConfig().setParameter("xml-declaration", false);
    out.print(s.writeToString(this));
    out.flush();
  }

  /** Same as print. */
  default void toXMLString(PrintWriter out)
  {
    print(out);
  }

  /** The text this node holds. */
  default String getText()
  {
    return getTextContent();
  }

  /**
   * RFC 2803: the node type as a 4-byte int, then UTF-16BE names (ended by 0x0000) and values;
   * an element adds its attribute count and their digests ordered by name, then its child count
   * and their digests, comments left out. CDATA counts as text.
   */
  private static byte[] digest(Node n, MessageDigest md)
  {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    short t = n.getNodeType();
    boolean text = t == TEXT_NODE || t == CDATA_SECTION_NODE;
    b.writeBytes(ByteBuffer.allocate(Integer.BYTES).putInt(text ? TEXT_NODE : t).array());
    if (!text)
    {
      b.writeBytes(n.getNodeName().getBytes(StandardCharsets.UTF_16BE));
      b.write(0);
      b.write(0);
    }
    if (t != ELEMENT_NODE)
    {
      b.writeBytes(n.getNodeValue().getBytes(StandardCharsets.UTF_16BE));
      return md.digest(b.toByteArray());
    }
    TreeMap<String, Node> atts = new TreeMap<>();
    NamedNodeMap m = n.getAttributes();
    for (int i = 0; i < m.getLength(); i++)
      atts.put(m.item(i).getNodeName(), m.item(i));
    b.writeBytes(ByteBuffer.allocate(Integer.BYTES).putInt(atts.size()).array());
    for (Node a : atts.values())
      b.writeBytes(digest(a, md));
    ByteArrayOutputStream kids = new ByteArrayOutputStream();
    int count = 0;
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c.getNodeType() == COMMENT_NODE)
        continue;
      kids.writeBytes(digest(c, md));
      count++;
    }
    b.writeBytes(ByteBuffer.allocate(Integer.BYTES).putInt(count).array());
    b.writeBytes(kids.toByteArray());
    return md.digest(b.toByteArray());
  }
}
