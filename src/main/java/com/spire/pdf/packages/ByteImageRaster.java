/*
 * Writes a rectangle of 8-bit samples into a byte-backed image, mapping single values through an
 * indexed RGB table and copying whole rows for bulk transfer.
 */
package com.spire.pdf.packages;

import java.awt.image.DataBufferByte;

public class ByteImageRaster extends ImageWriterBase
{
  public ByteImageRaster(BitmapImage paramJBIG2Raster, ImageRequest paramJBIG2ImageStyle, FlagValue paramInt)
  {
    super(paramJBIG2Raster, paramJBIG2ImageStyle, paramInt);
  }

  @Override
  public int mapValue(int paramInt)
  {
    return ColorTables.indexedRgb[(paramInt & 0xFF)];
  }

  @Override
  public void applyEntry()
  {
    byte[] arrayOfByte1 = getPixelBytes();
    byte[] arrayOfByte2 = ((DataBufferByte)getDataBuffer()).getData();
    int i = getImage().getWidth();
    int j = this.width;
    // The destination starts at the tile's offset in the full image, so offset (3,2) in a 100-wide
    // image gives index 203.
    int k = this.offsetX + this.offsetY * i;
    int l = 0;
    // copy each row into the image buffer, skipping the source padding
    for (int i1 = 0; i1 < this.height; i1++) {
      System.arraycopy(arrayOfByte1, l, arrayOfByte2, k, j);
      k += i;
      l += this.rowPadding + j;
    }
  }
}
