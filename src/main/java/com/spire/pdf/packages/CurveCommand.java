package com.spire.pdf.packages;

public final class CurveCommand extends PointRecord2
{
  public CurveCommand(int x, int y)
  {
    super(x, y);
  }
  
  @Override
  public int getLength()
  {
    return 531;
  }
  
  public CurveCommand() {}
  
  @Override
  public void transferTo(EncoderStream stream, EncodingContext context, int options)
    throws EncodingException
  {
    // 0x0213 (LineTo): a line from the current point to this point, which becomes the current point
    stream.lineTo(point.x, point.y);
    super.transferTo(stream, context, options);
  }
}
