/*
 * Encodes 24-bit pixels, three bytes each, from a byte-backed image into output rows, with no
 * palette support.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class Rgb24ImageEncoder extends RasterBitmap
{
  private static final int BYTES_PER_PIXEL = 3;

  public Rgb24ImageEncoder(BitmapImage source, ImageRequest params)
  {
    super(source, params);
  }

  @Override
  public int toRgb(int index)
  {
    return index;
  }

  public Palette createPaletteBuffer()
  {
    throw new NotSupportedException2(DecoderFactory.decodeScrambled(""));
  }

  @Override
  public void emitPixel(int color, PixelSink sink)
  {
    // Bytes go out in blue, green, red order; for example, color 0x112233 writes 0x33, 0x22, 0x11.
    byte r = (byte)(color >> 16 & 0xFF); byte g = (byte)(color >> 8 & 0xFF); byte b = (byte)(color & 0xFF);

    sink.writeByte(b);
    sink.writeByte(g);
    sink.writeByte(r);
  }

  @Override
  public void readRows(byte[] pixels)
  {
    byte[] data = ((DataBufferByte)getDataBuffer2()).getData();

    BufferedImage image = getBufferedImage();
    	
    // When the region covers the whole image and rows have no padding, a single copy moves the
    // entire buffer.
    if ((originX == 0) && (originY == 0) && (width == image.getWidth()) && (height == image.getHeight()) && (this.rowPadding == 0))
    {
      System.arraycopy(data, 0, pixels, 0, data.length);
    }
    else
    {
      int sourcePixelWidth = image.getWidth() * 3;
      int destinationRowWidth = width * 3;
      // This is the region's start in the source; for an image 10 pixels wide, origin (2, 1) gives
      // 2*3 + 1*30 = 36.
      int destinationIndex = originX * 3 + originY * sourcePixelWidth;
      int destinationPosition = 0;
      for (int i = 0; i < height; i++)
      {
        System.arraycopy(data, destinationIndex, pixels, destinationPosition, destinationRowWidth);

        destinationIndex += sourcePixelWidth;
        // The source advances by one full image row, and the destination by one region row plus
        // padding.
        destinationPosition += destinationRowWidth + this.rowPadding;
      }
    }
  }
}
