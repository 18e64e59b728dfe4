package com.ibm.xml.parser;

import java.io.InputStream;

/**
 * Stands in for the vendor's XML parser library: an input stream handed out by a StreamProducer.
 */
public class Source
{
  private final InputStream in;

  public Source(InputStream in)
  {
    this.in = in;
  }

  public InputStream getInputStream()
  {
    return in;
  }
}
