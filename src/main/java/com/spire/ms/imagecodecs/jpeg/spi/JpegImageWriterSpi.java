/*
 * Registers a JPEG encoder with Image I/O, paired with JpegImageReaderSpi. canEncodeImage accepts
 * any image type whose widest band holds 1 to 8 bits, and createWriterInstance returns a new
 * PdfImageWriter bound to this provider.
 */
package com.spire.ms.imagecodecs.jpeg.spi;

import com.spire.pdf.packages.GlyphOutliner;
import com.spire.pdf.packages.JpegWriter;
import com.spire.pdf.packages.PdfImageWriter;
import com.spire.pdf.packages.PlcfCursor;

import java.util.Locale;

import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

public class JpegImageWriterSpi extends ImageWriterSpi
{
  public String getDescription(Locale locale)
  {
    return PlcfCursor.decodeString("");
  }

  public boolean canEncodeImage(ImageTypeSpecifier type) {
    // every band must fit into 1..8 bits
    int[] size = type.getSampleModel().getSampleSize();
    // The scan starts from band 0, so the sample model must have at least one band. For example,
    // sizes 8, 8, 8 give 8 and pass, while a 16-bit grayscale type gives 16 and fails.
    int maxSize = size[0];
    for (int j = 1; j < size.length; j++)
      if (size[j] > maxSize) {
        maxSize = size[j];
      }
    return (maxSize >= 1) && (maxSize <= 8);
  }

  public ImageWriter createWriterInstance(Object extension)
  {
    return new PdfImageWriter(this);
  }

  public JpegImageWriterSpi() {
    super("", "", new String[] { GlyphOutliner.xorDecode(""), PlcfCursor.decodeString(""), GlyphOutliner.xorDecode(""), PlcfCursor.decodeString("") }, new String[] { GlyphOutliner.xorDecode(""), PlcfCursor.decodeString("") }, new String[] { "" }, JpegWriter.class.getName(), new Class[] { ImageOutputStream.class }, new String[] { JpegImageReaderSpi.class.getName() }, false, 

      null, null, null, null, false, null, null, null, null);
  }
}
