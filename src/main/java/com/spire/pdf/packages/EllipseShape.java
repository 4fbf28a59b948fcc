package com.spire.pdf.packages;

import java.awt.geom.Ellipse2D;

public final class 
EllipseShape extends ShapeBase
{
  @Override
  public int getKind()
  {
    return 42;
  }

  @Override
  public void draw
  (
    EncoderStream        s, 
    EncodingContext      g, 
    int                  flags
  ) 
  throws EncodingException
  {
    var e = new Ellipse2D.Float(bounds.x, bounds.y, bounds.width, bounds.height);
    s.drawShape(e);

    if (s.isFilled())
    {
      s.fillShape(e);
    }

    super.draw(s,g,flags);
  }
}
