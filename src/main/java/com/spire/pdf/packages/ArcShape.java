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
    Arc2D.Float arc = createArc(canvas.security.bounds, 1);
    canvas.fillShape(arc);
    if (canvas.isStroked()) {
      canvas.strokeShape(arc);
    }
    super.transferTo(canvas, image, index);
  }
}
