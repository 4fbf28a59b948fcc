/*
 * Registers a GIF decoder with the Java Image I/O framework. The constructor declares the format
 * names, suffix, MIME type and paired writer provider, canDecodeInput sniffs the six-byte header
 * without consuming it, and createReaderInstance returns a GifReader bound to this provider.
 */
package com.spire.ms.imagecodecs.gif.spi;

import com.spire.pdf.packages.EffectFilter;
import com.spire.pdf.packages.GifReader;
import com.spire.pdf.packages.Namespace;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

public class GifImageReaderSpi extends ImageReaderSpi
{
  public ImageReader createReaderInstance(Object extension) throws IOException
  {
    return new GifReader(this);
  }

  public GifImageReaderSpi() {
    // Naming GifImageWriterSpi by class name lets ImageIO pair this reader with a writer for the
    // same format.
    super("", "1.0", new String[] { Namespace.decodeString(""), EffectFilter.decodeString("") }, new String[] { Namespace.decodeString("") }, new String[] { "image/gif" }, GifReader.class.getName(), 
      new Class[] { ImageInputStream.class, ImageOutputStream.class }, new String[] { GifImageWriterSpi.class.getName() }, false, null, null, null, null, false, null, null, null, null);
  }

  public String getDescription(Locale locale)
  {
    return EffectFilter.decodeString("");
  }

  public boolean canDecodeInput(Object input) throws IOException {
    if (!(input instanceof ImageInputStream)) {
      return false;
    }
    ImageInputStream stream = (ImageInputStream)input;
    byte[] b = new byte[6];
    // mark and reset around the read put the stream back at its start for the reader, and
    // readFully throws EOFException when fewer than six bytes remain.
    stream.mark();
    stream.readFully(b);
    stream.reset();
    // "GIF87a" or "GIF89a" signature
    if ((b[0] == 71) && (b[1] == 73) && (b[2] == 70) && (b[3] == 56) && ((b[4] == 55) || (b[4] == 57)) && (b[5] == 97)) {
      return true;
    }
    return false;
  }
}
