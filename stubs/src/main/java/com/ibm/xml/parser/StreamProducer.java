package com.ibm.xml.parser;

import java.io.Reader;

/**
 * Stands in for the vendor's XML parser library: opens external entities for a parser.
 */
public interface StreamProducer
{
  Source getInputStream(String path, String base, String encoding);

  void closeInputStream(Source source);

  void loadCatalog(Reader reader);
}
