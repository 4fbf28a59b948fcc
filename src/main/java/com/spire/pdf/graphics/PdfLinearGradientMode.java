package com.spire.pdf.graphics;

/**
 * The direction of a linear gradient across its rectangle.
 */
public enum PdfLinearGradientMode
{
  /** From the upper right corner to the lower left. */
  Backward_Diagonal,
  /** From the upper left corner to the lower right. */
  Forward_Diagonal,
  /** From left to right. */
  Horizontal,
  /** From top to bottom. */
  Vertical
}
