package com.spire.pdf.packages;

/**
 * The root of a document type definition's object model: the declarations of one DTD share it,
 * and each takes the DTD's base URI from it when it has none of its own.
 */
public class SourceContext
{
  /**
   * Null until setSourceUri is called; there is no default.
   */
  private String sourceUri;

  public String getSourceUri()
  {
    return this.sourceUri;
  }

  public void setSourceUri(String value)
  {
    this.sourceUri = value;
  }
}
