package com.spire.pdf;

/**
 * Where a page template element is placed within the page: no alignment, or one of the nine
 * positions of a three by three grid.
 */
public enum PdfAlignmentStyle
{
  None,
  /**
   * The grid positions are listed row by row, top row first.
   */
  TopLeft,  TopCenter,  TopRight,
  MiddleLeft,  MiddleCenter,  MiddleRight,
  BottomLeft,  BottomCenter,  BottomRight
}
