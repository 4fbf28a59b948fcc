package com.spire.pdf;

/**
 * How strongly the document's streams are compressed; the value is the deflate level (0 to 9).
 */
public enum PdfCompressionLevel
{
  /**
   * Only the levels 0, 1, 3, 5, 7 and 9 are named. The aliases below are these same constants, so
   * == holds between them.
   */
  None(0),  BestSpeed(1),  BelowNormal(3),  Normal(5),  AboveNormal(7),  Best(9);

  /** Another name of None: no compression. */
  public static final PdfCompressionLevel spr_________________________________6 = None;

  /** Another name of Best: the level a stream sets on its document before compressing its content. */
  public static final PdfCompressionLevel spr_________________________________2 = Best;

  private int value;

  private PdfCompressionLevel(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return this.value;
  }
}
