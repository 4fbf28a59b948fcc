/*
 * Registers an icon and cursor decoder with Image I/O. Static arrays supply the names, suffix and
 * MIME type to the constructor, canDecodeInput checks the directory header, and
 * createReaderInstance returns a new IcoImageReader tied to this provider and its paired
 * IcoImageWriterSpi.
 */
package com.spire.ms.imagecodecs.ico.spi;

import com.spire.pdf.packages.AllocationLimitException;
import com.spire.pdf.packages.IcoImageReader;
import com.spire.pdf.packages.IcoStrings;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class IcoImageReaderSpi extends ImageReaderSpi
{
  private static String[] names = { AllocationLimitException.xorDecode(""), IcoStrings.decodeString("") };

  private static String[] suffixes = { AllocationLimitException.xorDecode("") };

  private static String[] mimeTypes = { IcoStrings.decodeString("") };

  public IcoImageReaderSpi() {
    super("", "", names, suffixes, mimeTypes, IcoImageReader.class.getName(), new Class[] { ImageInputStream.class }, new String[] { IcoImageWriterSpi.class.getName() }, false, 

      null, null, null, null, false, null, null, null, null);
  }

  public String getDescription(Locale locale)
  {
    return IcoStrings.decodeString("");
  }

  public ImageReader createReaderInstance(Object extension) throws IOException {
    return new IcoImageReader(this);
  }

  public boolean canDecodeInput(Object source) throws IOException {
    if (source instanceof ImageInputStream) {
      // ICONDIR header: reserved 0, type 1 (icon) or 2 (cursor), positive image count
      int magic = ((ImageInputStream)source).readShort();
      int resource = ((ImageInputStream)source).readShort();
      int count = ((ImageInputStream)source).readShort();
      if ((magic == 0) && ((resource == 1) || (resource == 2)) && (count > 0)) {
        return true;
      }
      return false;
    }
    return false;
  }
}
