/*
 * Fixes the count at eight and supplies a new FlagsRecord2 for each item.
 */
package com.spire.pdf.packages;

public class HebrewCalendarFactory extends PdfArrayBase
{
  @Override
  public int getCount()
  {
    return 8;
  }

  @Override
  public FlagsRecord2 createItem()
  {
    return new FlagsRecord2();
  }
}
