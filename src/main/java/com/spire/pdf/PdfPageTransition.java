package com.spire.pdf;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.DeepCloneable;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObject2;

/**
 * The transition shown when a viewer moves to a page in a presentation (the Trans dictionary of the
 * page), and how long the page is shown before the viewer moves on.
 */
public class PdfPageTransition implements IPdfWrapper, DeepCloneable
{
  private PdfDictionary dictionary = new PdfDictionary();
  private float pageDuration;

  public PdfPageTransition()
  {
    // Every transition dictionary starts with Type set to Trans.
    this.dictionary.setName("Type", "Trans");
  }

  /**
   * Gets the time in seconds that the page is shown before the viewer moves on.
   */
  public float getPageDuration()
  {
    return this.pageDuration;
  }

  /**
   * Only the field is set; nothing here writes the duration into the dictionary.
   */
  public void setPageDuration(float value)
  {
    this.pageDuration = value;
  }

  public PdfObject2 getElement()
  {
    return this.dictionary;
  }

  @Override
  public Object deepClone()
  {
    PdfPageTransition copy = new PdfPageTransition();
    // The copy gets its own PdfDictionary built from this one, so setting entries on the copy's
    // dictionary leaves the original's entry set unchanged.
    copy.dictionary = new PdfDictionary(this.dictionary);
    copy.pageDuration = this.pageDuration;
    return copy;
  }
}
