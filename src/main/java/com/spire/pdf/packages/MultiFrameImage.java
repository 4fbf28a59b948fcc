/*
 * Exposes a multi-frame tagged image as a PDF image. Size, resolution, bit depth and color space
 * are read from the decoder's tags, and save builds a Flate-compressed image XObject from the
 * active frame's rows. A per-frame flag list, sized from the frame count at construction, keeps a
 * frame from being encoded twice. computeSize releases the decoder and the flag list, after which
 * the decoder-backed methods cannot be used.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfImage;
import java.util.Arrays;

public final class MultiFrameImage extends PdfImage
{
  private TiffUtil decoder;
  private List<Boolean> frameSaved;

  @Override
  public int getActiveFrame()
  {
    return this.decoder.getCurrentFrame();
  }

  @Override
  public void setActiveFrame(int value)
  {
    // The index is narrowed to short, so values beyond the short range wrap before they reach the
    // decoder.
    this.decoder.setFrame((short)value);
  }

  public int getBitsPerComponent()
  {
    return this.decoder.getTagValues(TagId.BITS_PER_SAMPLE)[0].getIntValue();
  }

  @Override
  public AbstractImage getSource()
  {
    return null;
  }

  public int getFrameCount()
  {
    return this.decoder.getFrameCount();
  }

  @Override
  public float getHorizontalResolution()
  {
    return this.decoder.getTagValues(TagId.X_RESOLUTION)[0].getFloatValue();
  }

  @Override
  public float getVerticalResolution()
  {
    return this.decoder.getTagValues(TagId.Y_RESOLUTION)[0].getFloatValue();
  }

  @Override
  public int getWidth()
  {
    return this.decoder.getTagValues(TagId.IMAGE_WIDTH)[0].getIntValue();
  }

  @Override
  public int getHeight()
  {
    return this.decoder.getTagValues(TagId.IMAGE_LENGTH)[0].getIntValue();
  }

  public PhotometricInterpretation getColorSpace()
  {
    return PhotometricInterpretation.fromValue(this.decoder.getTagValues(TagId.PHOTOMETRIC_INTERPRETATION)[0].getIntValue());
  }

  public MultiFrameImage(StreamBase source)
  {
    this.decoder = TiffUtil.open(FileValidator.readAll(source), "");
    // One flag per frame, indexed by frame number; it stays false until save has encoded that
    // frame.
    Boolean[] saved = new Boolean[this.decoder.getFrameCount()];
    // no frame has been written yet
    Arrays.fill(saved, Boolean.FALSE);
    this.frameSaved = new List();
    this.frameSaved.addRange(saved);
  }

  /**
   * The path and byte-array constructors both lead to the stream constructor, which reads the
   * whole input into memory once.
   */
  public MultiFrameImage(String filePath)
  {
    this(FileHelper.readAllBytes(filePath));
  }

  public MultiFrameImage(byte[] data)
  {
    this(new ByteBuffer2(data));
  }

  /**
   * The quality argument is not used; the frame is written losslessly through save.
   */
  @Override
  public void applyFrame(int compressionQuality)
  {
    this.save();
  }

  @Override
  public void save()
  {
    // Returns early when the active frame is already encoded, leaving the current image stream as
    // it is.
    if (this.frameSaved.get_Item(this.getActiveFrame()).booleanValue())
      return;

    setImageData(new PdfStream());
    this.getImageData().setPrimitive("Type", new PdfName2("XObject"));
    this.getImageData().setPrimitive("Subtype", new PdfName2("Image"));
    this.getImageData().setPrimitive("Width", new PdfNumber(this.getWidth()));
    this.getImageData().setPrimitive("Height", new PdfNumber(this.getHeight()));
    this.getImageData().setPrimitive("BitsPerComponent", new PdfNumber(this.getBitsPerComponent()));

    switch (this.getColorSpace())
    {
    case BLACK_IS_ZERO:
    case WHITE_IS_ZERO:
      // White-is-zero samples are inverted with a Decode array [1 0], which maps sample 0 to full
      // intensity; black-is-zero needs no Decode entry.
      if (this.getColorSpace() == PhotometricInterpretation.WHITE_IS_ZERO)
        this.getImageData().setPrimitive("Decode", new PdfArray(new int[] { 1, 0 }));

      this.getImageData().setPrimitive("ColorSpace", new PdfName2("DeviceGray"));
      break;
    // Every other photometric value is written as DeviceRGB.
    default:
      this.getImageData().setPrimitive("ColorSpace", new PdfName2("DeviceRGB"));
    }

    ByteBuffer2 data = new ByteBuffer2();
    try
    {
      byte[] rows = new byte[this.decoder.getRowBytes()];
      // Rows are read into one reused buffer and appended, so the raw data is height times row
      // bytes; for example, 100 rows of 300 bytes give 30000 bytes before compression.
      for (int lineNumber = 0; lineNumber < this.getHeight(); lineNumber++)
      {
        this.decoder.readRow(rows, lineNumber);
        data.write(rows, 0, rows.length);
      }
      this.getImageData().setBytes(StreamUtils.compress(data.toByteArray()));
      // Length is taken from the compressed bytes, matching the FlateDecode filter declared next.
      this.getImageData().setPrimitive("Length", new PdfNumber(this.getImageData().getBytes().length));
      this.getImageData().setPrimitive("Filter", new PdfName2("FlateDecode"));
    }
    finally
    {
      if (data != null)
        data.close();
    }
    // The frame is marked done only after its data is written; if reading or compression throws,
    // its flag stays false and a later save tries again.
    getImageData().setModified(false);
    this.frameSaved.set_Item(this.getActiveFrame(), Boolean.valueOf(true));
  }

  public void computeSize()
  {
    if (decoder != null) {
      decoder.close();
      decoder = null;
    }
    if (this.frameSaved != null)
    {
      this.frameSaved.clear();
      this.frameSaved = null;
    }
  }

  public FloatSize toImageData()
  {
    // Pixel width and height are converted to points using the horizontal and vertical resolutions
    // read from the tags.
    return FloatSize.fromDimension(convertToPoints(this.getWidth(), this.getHeight(), this.getHorizontalResolution(), this.getVerticalResolution()));
  }
}
