/*
 * Registers an icon encoder with Image I/O and links it to IcoImageReaderSpi. canEncodeImage
 * filters image types by data type, band count and sample model before ImageIO offers an
 * IcoImageWriter for them.
 */
package com.spire.ms.imagecodecs.ico.spi;

import com.spire.pdf.packages.ByteUtils2;
import com.spire.pdf.packages.IcoImageWriter;
import com.spire.pdf.packages.IcoWriterStrings;

import java.awt.image.SampleModel;
import java.awt.image.SinglePixelPackedSampleModel;
import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

public class IcoImageWriterSpi extends ImageWriterSpi
{
  private static String[] names = { IcoWriterStrings.decodeString(""), ByteUtils2.transformString("") };

  private static String[] mimeTypes = { ByteUtils2.transformString("") };

  private static String[] suffixes = { IcoWriterStrings.decodeString("") };

  public ImageWriter createWriterInstance(Object extension) throws IOException {
    return new IcoImageWriter(this);
  }

  public IcoImageWriterSpi() {
    super("", "", names, suffixes, mimeTypes, IcoImageWriter.class
      .getName(), new Class[] { ImageOutputStream.class }, new String[] { IcoImageReaderSpi.class.getName() }, false, 

      null, null, null, null, false, null, null, null, null);
  }

  public boolean canEncodeImage(ImageTypeSpecifier type)
  {
    // only byte, ushort, short and int data types
    int dtype = type.getSampleModel().getDataType();
    if ((dtype < 0) || (dtype > 3)) {
      return false;
    }
    SampleModel sm = type.getSampleModel();
    int numBands = sm.getNumBands();
    // Only one-band and three-band layouts pass, so a four-band ARGB type is rejected here.
    if ((numBands != 1) && (numBands != 3)) {
      return false;
    }
    if ((numBands == 1) && (dtype != 0)) {
      return false;
    }
    // A three-band byte type passes with any sample model, while wider types must be pixel packed.
    // TYPE_INT_RGB (int, SinglePixelPackedSampleModel) is accepted, but three-band ushort in a
    // ComponentSampleModel is not.
    return (dtype <= 0) || ((sm instanceof SinglePixelPackedSampleModel));
  }

  public String getDescription(Locale locale) {
    return IcoWriterStrings.decodeString("");
  }
}
