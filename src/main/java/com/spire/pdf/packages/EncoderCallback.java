package com.spire.pdf.packages;

public class EncoderCallback implements StreamWriter4
{
  @Override
  public void attach(ImageInfo parameters)
  {
    this.owner.setResolution(parameters.getWidth());
    this.owner.setRowCount(parameters.getHeight());
    this.owner.setBitsPerComponent((byte)8);
    this.owner.setComponentCount((byte)parameters.getChannels());
    this.owner.setColorSpace(parameters.getColorSpace());
  }

  @Override
  public void begin()
  {
  }

  @Override
  public void write(byte[] row) {
      ImageRow rawImageRow = null;

      try {
          rawImageRow = new ImageRow(row, this.owner.getResolution(), this.owner.getBitsPerComponent(), this.owner.getComponentCount());
      } catch (Exception e) {
          e.printStackTrace();
      }

      this.owner.addRow(rawImageRow);
  }

  @Override
  public void close() {
  }

  public EncoderCallback(ImageData owner) {
      this.owner = owner;
  }

  @Override
  public StreamBase getOutput() {
      return null;
  }

  private ImageData owner;
}
