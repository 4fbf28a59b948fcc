package com.spire.pdf.graphics;

/**
 * The rule that decides which points are inside a path when it is filled: the nonzero winding
 * number rule, or the even-odd (alternate) rule.
 */
public enum PdfFillMode
{
  /**
   * Winding fills every point the path winds around. Alternate leaves unfilled the points enclosed
   * an even number of times.
   */
  Winding,  Alternate
}
