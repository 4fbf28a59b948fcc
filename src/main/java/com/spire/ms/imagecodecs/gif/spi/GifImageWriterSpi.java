/*
 * Registers a GIF encoder with Image I/O and names GifImageReaderSpi as its paired reader. It
 * accepts every non-null image type and creates a new GifWriter for each request.
 */
package com.spire.ms.imagecodecs.gif.spi;

import com.spire.pdf.packages.ErrorTextA;
import com.spire.pdf.packages.GifWriter;
import com.spire.pdf.packages.GifWriterStrings;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

public class GifImageWriterSpi extends ImageWriterSpi
{
  public GifImageWriterSpi()
  {
    super("", "", new String[] { ErrorTextA.decodeString(""), GifWriterStrings.decodeString("") }, new String[] { ErrorTextA.decodeString("") }, new String[] { "" }, GifWriter.class.getName(), new Class[] { ImageOutputStream.class }, new String[] { GifImageReaderSpi.class.getName() }, false, 

      null, null, null, null, false, null, null, null, null);
  }

  public boolean canEncodeImage(ImageTypeSpecifier type)
  {
    // A null specifier is rejected with IllegalArgumentException rather than reported as
    // unsupported; for any other type no sample model or color check is made here.
    if (type == null) {
      throw new IllegalArgumentException(GifWriterStrings.decodeString(""));
    }

    return true;
  }

  public ImageWriter createWriterInstance(Object extension) throws IOException
  {
    return new GifWriter(this);
  }

  public String getDescription(Locale locale)
  {
    return ErrorTextA.decodeString("");
  }
}
