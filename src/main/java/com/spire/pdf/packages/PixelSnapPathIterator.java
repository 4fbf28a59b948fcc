/*
 * Wraps a PathIterator and moves each segment's end point onto the pixel grid, shifting control
 * points by the end-point offsets. Offsets carry over between calls, so currentSegment must be
 * called once per segment, in order, before next.
 */
package com.spire.pdf.packages;

import java.awt.geom.PathIterator;

public final class PixelSnapPathIterator implements PathIterator {

  public PixelSnapPathIterator(PathIterator path) {
    delegate = path;
    savedDx = 0.0f;
    savedDy = 0.0f;
    prevDy = 0.0f;
    prevDx = 0.0f;
  }

  @Override
  public void next() {
    delegate.next();
  }

  @Override
  public int currentSegment(float[] coords) {
    double[] coords2;
    coords2 = new double[ coords.length ];
    // Goes through the double version, so the snapping and offset state update here too.
    int value = currentSegment(coords2);
    ArrayJoiner.doublesToFloats(coords2, coords);
    return value;
  }

  // Snaps the segment's end point to a pixel center and shifts control points by the snapping offsets.
  @Override
  public int currentSegment(double[] coords) {
    int segment = delegate.currentSegment(coords);
    int numCoords = toPointCount(segment);
    if(numCoords < 0) {
      // A close segment has no end point; closing returns to the subpath start, so the offsets
      // saved at its move become the previous ones, with savedDy carrying the x offset and savedDx
      // the y offset.
      prevDx = savedDy;
      prevDy = savedDx;
      return segment;
    }

    float x = (float)coords[ numCoords ];
    float y = (float)coords[ numCoords + 1 ];
    // For x = 3.2 this gives 3.5 and dx of about 0.3, while the rounding below stores 4.0 as the
    // end point.
    float snappedX = (float)Math.floor(x + ZERO) + HALF;
    float snappedY = (float)Math.floor(y + ZERO) + HALF;

    coords[ numCoords ] = snappedX;
    coords[ numCoords + 1 ] = snappedY;

    coords[ numCoords ] = java.lang.Math.round(coords[ numCoords ]);
    coords[ numCoords + 1 ] = java.lang.Math.round(coords[ numCoords + 1 ]);

    float dx = snappedX - x;
    float dy = snappedY - y;

    // A quadratic control point moves by the mean of the previous and current offsets; a cubic's
    // first control point follows the previous end and its second the current end.
    switch(segment) {
      case 2:
        coords[ 0 ] += (double)((dx + prevDx) / 2.0f);
        coords[ 1 ] += (double)((dy + prevDy) / 2.0f);
        break;
      case 3:
        coords[ 0 ] +=  (double)prevDx;
        coords[ 1 ] +=  (double)prevDy;
        coords[ 2 ] +=  (double)dx;
        coords[ 3 ] +=  (double)dy;
        break;

      case 0:
        savedDy = dx;
        savedDx = dy;
        break;

      default:
    }

    prevDx = dx;
    prevDy = dy;

    return segment;
  }

  @Override
  public int getWindingRule() {
    int rule = delegate.getWindingRule();
    return rule;
  }

  @Override
  public boolean isDone() {
    boolean done = delegate.isDone();
    return done;
  }

  public PathIterator delegate;
  private static final float HALF = 0.5f;
  private static final float ZERO = 0.0f;
  private float prevDx;
  private float prevDy;
  private float savedDx;
  private float savedDy;

  // Index of the segment's end point in the coordinate array, or -1 when the segment has none.
  static public int toPointCount(int segment) {
    switch(segment) {
      case 0:
      case 1:
        return 0;
      case 2:
        return 2;
      case 3:
        return 4;
    }
    return -1;
  }
}
