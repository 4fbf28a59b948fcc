package com.spire.pdf.packages;

import java.awt.geom.Arc2D;

public final class ArcOperator extends DrawOperator
{
  @Override
  public int getOperatorCode()
  {
    return 47;
  }

  @Override
  public void execute(EncoderStream canvas, EncodingContext image, int shapeType)
    throws EncodingException
  {
    Arc2D.Float shape = createArc(canvas.state.bounds, 2);
    canvas.fillShape(shape);

    if (canvas.isStroked())
    {
      canvas.strokeShape(shape);
    }

    super.execute(canvas, image, shapeType);
  }
}
