/*
 * Renders an arc record: builds an Arc2D in the canvas's arc direction, fills it, strokes it only
 * when stroking is on, then calls the parent's transfer.
 */
package com.spire.pdf.packages;

import java.awt.geom.Arc2D;

public final class ArcOperator extends ArcRecord
{
  @Override
  public int getKind()
  {
    return 47;
  }

  @Override
  public void transferTo(EncoderStream canvas, EncodingContext image, int shapeType)
    throws EncodingException
  {
    Arc2D.Float shape = createArc(canvas.state.arcDirection, 2);
    canvas.fillShape(shape);

    if (canvas.isStroked())
    {
      canvas.strokeShape(shape);
    }

    super.transferTo(canvas, image, shapeType);
  }
}
