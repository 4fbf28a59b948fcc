package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.io.IOException;

/**
 * The metafile record EMR_ELLIPSE (type 42): the ellipse inscribed in its box, a rectangle of four
 * 32-bit edges (left, top, right, bottom), outlined with the pen and filled with the brush.
 */
public final class 
EllipseShape extends BinaryRecord2
{
  public Rectangle bounds;

  @Override
  public int getKind()
  {
    return 42;
  }

  @Override
  public int getCapacity()
  {
    return 16;
  }

  @Override
  public void writeBytes(byte[] data, int offset, int length) throws ParseException4, IOException
  {
    bounds = BinaryCodec.readRectangleInt(data, offset);
  }

  @Override
  public int readBytes(byte[] data, int offset)
  {
    BinaryCodec.writeRectangleInt(data, offset, bounds);
    return offset + 16;
  }

  @Override
  public void transferTo
  (
    EncoderStream        s, 
    EncodingContext      g, 
    int                  flags
  ) 
  throws EncodingException
  {
    var e = new Ellipse2D.Float(bounds.x, bounds.y, bounds.width, bounds.height);
    // the interior first, then the outline over it
    if (s.isFilled())
    {
      s.fillShape(e);
    }

    s.drawShape(e);

    super.transferTo(s,g,flags);
  }
}
