package com.spire.pdf.packages;

/**
 * A curve piece of an outline (an ellipse arc, a Bézier) that can be cut by a horizontal line.
 */
public interface CurveShape
{
  /** Where the curve crosses the horizontal line at pointY, as parameters along the curve. */
  CrossingResult findCrossings(float pointY);
}
