/*
 * Receives decoded raster data into an ImageData. setImageInfo first stores the dimensions,
 * channel count and color space, and each writeRow then wraps one row using those stored values.
 */
package com.spire.pdf.packages;

public class EncoderCallback implements RasterSink
{
  @Override
  public void setImageInfo(ImageInfo parameters)
  {
    this.owner.setResolution(parameters.getWidth());
    this.owner.setRowCount(parameters.getHeight());
    // Bits per component is fixed at 8, whatever the incoming parameters say.
    this.owner.setBitsPerComponent((byte)8);
    this.owner.setComponentCount((byte)parameters.getChannels());
    this.owner.setColorSpace(parameters.getColorSpace());
  }

  @Override
  public void allocate()
  {
  }

  @Override
  public void writeRow(byte[] row) {
      ImageRow rawImageRow = null;

      try {
          rawImageRow = new ImageRow(row, this.owner.getResolution(), this.owner.getBitsPerComponent(), this.owner.getComponentCount());
      } catch (Exception e) {
          e.printStackTrace();
      }

      this.owner.addRow(rawImageRow);
  }

  @Override
  public void finish() {
  }

  public EncoderCallback(ImageData owner) {
      this.owner = owner;
  }

  @Override
  public StreamBase getOutputStream() {
      return null;
  }

  private ImageData owner;
}
