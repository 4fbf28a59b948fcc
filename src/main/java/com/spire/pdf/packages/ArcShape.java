/*
 * Draws an arc shape as a closed chord region. transferTo builds the arc from the bounds and
 * points held by ShapeBase, fills it, strokes it only when the canvas is stroked, and then hands
 * on to ShapeBase.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;

public final class ArcShape
  extends ShapeBase
{
  public ArcShape(Rectangle bounds, Point startPoint, Point endPoint)
  {
    super(bounds, startPoint, endPoint);
  }
  
  public ArcShape() {}
  
  @Override
  public int getShapeType()
  {
    return 2096;
  }
  
  @Override
  public void transferTo(EncoderStream canvas, EncodingContext image, int index)
    throws EncodingException
  {
    // a metafile has no arc direction record: arcs run counter-clockwise (AD_COUNTERCLOCKWISE, 1)
    Arc2D.Float arc = createArc(1, Arc2D.CHORD);
    canvas.fillShape(arc);
    if (canvas.isStroked()) {
      canvas.strokeShape(arc);
    }
    super.transferTo(canvas, image, index);
  }
}
