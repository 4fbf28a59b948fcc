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
    // The point is written before the base record's data, fixing the stream order.
    stream.writePoint(point.x, point.y);
    super.transferTo(stream, context, options);
  }
}
