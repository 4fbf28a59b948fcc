package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * Locks the pixels of a CMYK image (samples in a {@link ColorPair} space, one byte each) as 32-bit
 * C,M,Y,K ({@link ImageDecoderFactory}, pixel format 8207): the samples are copied as they are.
 */
public class IndexedEncoder extends PlainEncoder
{
  private static final int BYTES_PER_PIXEL = 4;

  public IndexedEncoder(BitmapImage source, ImageRequest params)
  {
    super(source, params);
  }

  @Override
  public void readRows(byte[] pixels)
  {
    // A raster not backed by bytes is read through readImagePixels instead of being copied
    // directly.
    if (!(getDataBuffer2() instanceof DataBufferByte))
    {
      readImagePixels(pixels);
      return;
    }
    byte[] data = ((DataBufferByte)getDataBuffer2()).getData();
    BufferedImage image = getBufferedImage();
    // Source rows are taken to be the full image width times 4 bytes apart, while only width
    // pixels of each row are copied.
    int sourceRowWidth = image.getWidth() * BYTES_PER_PIXEL;
    int destinationRowWidth = width * BYTES_PER_PIXEL;
    // For example, origin (2, 3) in a 100-pixel-wide image starts at 2*4 + 3*400 = 1208.
    int sourceIndex = originX * BYTES_PER_PIXEL + originY * sourceRowWidth;
    int destinationIndex = 0;
    for (int i = 0; i < height; i++)
    {
      System.arraycopy(data, sourceIndex, pixels, destinationIndex, destinationRowWidth);
      sourceIndex += sourceRowWidth;
      // Each destination row is followed by rowPadding bytes, which are skipped and never written.
      destinationIndex += destinationRowWidth + this.rowPadding;
    }
  }
}
