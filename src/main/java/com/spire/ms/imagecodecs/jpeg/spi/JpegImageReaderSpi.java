/*
 * Registers a JPEG decoder with Image I/O, paired with JpegImageWriterSpi. canDecodeInput accepts
 * a stream when either of two start-of-image checks passes, and createReaderInstance returns a
 * JpegReader bound to this provider.
 */
package com.spire.ms.imagecodecs.jpeg.spi;

import com.spire.pdf.packages.JpegReader;
import com.spire.pdf.packages.MessageDecoder;
import com.spire.pdf.packages.ModeNameA;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class JpegImageReaderSpi extends ImageReaderSpi
{
  private static final String[] names = { MessageDecoder.decodeString(""), ModeNameA.decodeString(""), MessageDecoder.decodeString(""), ModeNameA.decodeString("") };

  private static final String[] suffixes = { MessageDecoder.decodeString(""), ModeNameA.decodeString("") };

  public JpegImageReaderSpi() {
    super("", "", names, suffixes, new String[] { "", ModeNameA.decodeString("") }, JpegReader.class.getName(), new Class[] { ImageInputStream.class }, new String[] { JpegImageWriterSpi.class.getName() }, false, null, 

      null, null, null, false, null, null, null, null);
  }

  public ImageReader createReaderInstance(Object extension)
  {
    return new JpegReader(this);
  }

  private boolean canDecodeJpegCmyk(ImageInputStream input) throws IOException {
    // This check depends on the stream's byte order. In big-endian order the bytes 0xFF 0xD8 form
    // 0xFFD8 = 65496, and as a signed short that is 65496 - 65536 = -40.
    input.mark();
    // SOI marker 0xFFD8 read as a signed short
    if (input.readShort() != -40) {
      // Both branches reset, so the stream position is the same whatever the result.
      input.reset();
      return false;
    }
    input.reset();
    return true;
  }

  private boolean canDecodeJpeg(ImageInputStream input) throws IOException {
    input.mark();
    // read returns each byte as 0..255 and -1 at end of stream, so an empty or one-byte input
    // fails the comparison instead of throwing.
    int code = input.read();
    int soi = input.read();
    input.reset();
    // SOI marker 0xFF 0xD8
    if ((code == 255) && (soi == 216)) {
      return true;
    }
    return false;
  }

  public String getDescription(Locale locale)
  {
    return MessageDecoder.decodeString("");
  }

  public boolean canDecodeInput(Object input) throws IOException {
    if (!(input instanceof ImageInputStream)) {
      return false;
    }
    ImageInputStream stream = (ImageInputStream)input;
    return (canDecodeJpeg(stream)) || (canDecodeJpegCmyk(stream));
  }
}
