package com.spire.pdf.packages;

/**
 * Locks the pixels of an image as 32-bit C,M,Y,K ({@link ImageDecoderFactory}, pixel format 8207)
 * when the image's samples are not CMYK: each pixel is read as RGB and converted.
 */
public class PlainEncoder extends RasterBitmap
{
  private static final int BYTES_PER_PIXEL = 4;

  public PlainEncoder(BitmapImage source, ImageRequest params)
  {
    super(source, params);
  }

  @Override
  public int toRgb(int color)
  {
    // Colours here are already packed RGB, so no conversion is needed.
    return color;
  }

  @Override
  public void emitPixel(int color, PixelSink sink)
  {
    byte[] cmyk = new byte[BYTES_PER_PIXEL];
    // Splits a packed colour into its channels: 0x336699 gives r 0x33, g 0x66, b 0x99. Bits above
    // 23 are masked off.
    PixelMath.writeCmyk(color >> 16 & 0xFF, color >> 8 & 0xFF, color & 0xFF, cmyk, 0);
    // C, M, Y, K go to the sink in that order.
    for (byte sample : cmyk)
    {
      sink.writeByte(sample);
    }
  }

  @Override
  public void readRows(byte[] pixels)
  {
    readImagePixels(pixels);
  }
}
