package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An image a metafile links: its encoded bytes and the decoded image, as the metafile collects
 * them from its bitmap records.
 */
public final class ImageData3 {
  private byte[] data;

  private RenderedImage image;

  public void writeTo(OutputStream out)
    throws IOException
  {
    // The held array is written whole; the stream is neither flushed nor closed.
    out.write(this.data, 0, this.data.length);
  }

  public ImageData3(byte[] dat, RenderedImage img)
  {
    this.data = dat;
    this.image = img;
  }

  public byte[] getData()
  {
    // A clone, so a caller changing the returned bytes leaves the held ones unchanged.
    return (byte[])this.data.clone();
  }

  public BufferedImage toBufferedImage()
  {
    ColorModel colorModel = this.image.getColorModel();
    // copyData(null) makes a new raster, so the returned image shares no pixels with the held one.
    WritableRaster raster = this.image.copyData(null);
    return new BufferedImage(colorModel, raster, false, null);
  }
}
