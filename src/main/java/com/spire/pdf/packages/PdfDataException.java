/*
 * Exception raised while loading data, built from message, position, schema item, base URL and
 * inner exception, with each constructor passing straight to the XmlLoadException base. It also
 * carries its own data object.
 */
package com.spire.pdf.packages;

@ModeSet
public class PdfDataException
  extends XmlLoadException
{
  /**
   * getData returns only what setData stored. The data argument of the five-argument constructor
   * goes to the base class alone.
   */
  private Object data;
  
  public PdfDataException(String message)
  {
    super(message);
  }
  
  public PdfDataException(String message, Object data, String baseURL, SchemaItem sii, com.spire.ms.System.Exception inner)
  {
    super(message, data, baseURL, sii, inner);
  }
  
  public PdfDataException(String message, int lineNumber, int linePosition, SchemaItem sii, String baseURL, com.spire.ms.System.Exception inner)
  {
    super(message, lineNumber, linePosition, sii, baseURL, inner);
  }
  
  public PdfDataException(String message, SchemaItem sii, com.spire.ms.System.Exception inner)
  {
    super(message, sii, inner);
  }
  
  public PdfDataException(String message, com.spire.ms.System.Exception inner)
  {
    super(message, inner);
  }
  
  public PdfDataException(String message, com.spire.ms.System.Exception inner, int lineNumber, int linePosition)
  {
    // The line and position come after the inner exception here, and the schema item and base URL
    // passed to the base are null.
    super(message, lineNumber, linePosition, null, null, inner);
  }
  
  public PdfDataException() {}
  
  public Object getData()
  {
    return this.data;
  }
  
  public void setData(Object data)
  {
    this.data = data;
  }
}
