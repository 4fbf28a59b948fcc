package com.spire.pdf;

/**
 * The angle by which a page is rotated clockwise, in steps of 90 degrees.
 */
public enum PdfPageRotateAngle
{
  /**
   * Each value is the ordinal and counts quarter turns. PdfSection writes Rotate as ordinal times
   * 90, so Rotate_Angle_270 gives 270.
   */
  Rotate_Angle_0(0),  Rotate_Angle_90(1),  Rotate_Angle_180(2),  Rotate_Angle_270(3);

  private int value;

  private PdfPageRotateAngle(int value)
  {
    this.value = value;
  }

  /**
   * The number of 90 degree steps.
   */
  public int getValue()
  {
    return this.value;
  }

  /**
   * Takes steps, not degrees: fromValue(1) is Rotate_Angle_90, and fromValue(90) throws.
   */
  public static PdfPageRotateAngle fromValue(int value)
  {
    for (PdfPageRotateAngle angle : values()) {
      if (angle.value == value) {
        return angle;
      }
    }
    throw new IllegalArgumentException("No page rotation for value " + value);
  }
}
