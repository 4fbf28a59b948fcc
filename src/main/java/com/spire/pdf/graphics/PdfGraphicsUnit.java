package com.spire.pdf.graphics;

/**
 * The unit of measure of graphics coordinates. The values index the pixel factors of
 * {@link PdfUnitConvertor}.
 */
public enum PdfGraphicsUnit
{
  /**
   * Each value equals the constant's ordinal. A new unit must keep the two in step with the
   * PdfUnitConvertor factors.
   */
  Centimeter(0),  Pica(1),  Pixel(2),  Point(3),  Inch(4),  Document(5),  Millimeter(6);

  private int value;

  private PdfGraphicsUnit(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return this.value;
  }
}
