/*
 * Lists the two visibility states a layer can take, On with value 0 and Off with value 1, each
 * carrying a label.
 */
package com.spire.pdf.graphics.layer;

import com.spire.pdf.packages.XorStringDecoderA;

public enum PdfVisibility
{
  On("", 0),  Off(XorStringDecoderA.decode(""), 1);
  
  private String label;
  private int value;
  
  private PdfVisibility(String label, int value)
  {
    this.label = label;
    this.value = value;
  }
  
  public String getName()
  {
    return this.label;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
