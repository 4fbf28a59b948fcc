package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.io.OutputStream;

public class ImageData
{
  private byte[] data;
  private RenderedImage image;
  
  public void writeTo(OutputStream out)
    throws IOException
  {
    out.write(this.data, 0, this.data.length);
  }
  
  public ImageData(byte[] dat, RenderedImage img)
  {
    this.data = dat;
    this.image = img;
  }
  
  public byte[] getData()
  {
    return (byte[])this.data.clone();
  }
  
  public BufferedImage toBufferedImage()
  {
    ColorModel colorModel = this.image.getColorModel();
    WritableRaster raster = this.image.copyData(null);
    return new BufferedImage(colorModel, raster, false, null);
  }
}
