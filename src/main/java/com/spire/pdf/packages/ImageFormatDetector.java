/*
 * Checks that image bytes really hold a supported JPEG, PNG or BMP: validate detects the type
 * first and passes the bytes to the matching static check, returning false for any other type. The
 * JPEG check walks marker segments, the PNG check walks chunks, and the BMP check defers to
 * TiffImageInfo.
 */
package com.spire.pdf.packages;

public class ImageFormatDetector
  extends ImageCodecBase
{
  public static boolean isJpeg(byte[] imageBytes)
  {
    ByteBuffer2 stream = new ByteBuffer2(imageBytes);
    try
    {
      BigEndianReader reader = new BigEndianReader(stream);
      // the first marker is read and discarded
      reader.readUInt16();
      int marker = reader.readUInt16();
      while (true)
      {
        // a frame marker (other than 0xFFC4 and 0xFFCC) before an application segment
        if ((((marker & 0xFFFF) & 0xFFF0) == 65472) && ((marker & 0xFFFF) != 65476) && ((marker & 0xFFFF) != 65484)) {
          return false;
        }
        // 65504 to 65506 are 0xFFE0 to 0xFFE2, and 65517 and 65518 are 0xFFED and 0xFFEE; meeting
        // any of them first gives true.
        switch (marker)
        {
        case 65504: 
        case 65505: 
        case 65506: 
        case 65517: 
        case 65518: 
          return true;
        default: 
          // A segment length counts its own two bytes, so length 16 skips the 14 data bytes before
          // the next marker.
          int length = reader.readUInt16();
          stream.seek((length & 0xFFFF) - 2, 1);
          marker = reader.readUInt16();
        }
      }
    }
    finally
    {
      if (stream != null) {
        stream.close();
      }
    }
  }
  
  @Override
  public boolean validate(byte[] imageBytes)
  {
    ColorMode imageType = ImageUtils.detectImageType(imageBytes);
    switch (imageType)
    {
    case JPEG: 
      return isJpeg(imageBytes);
    case PNG: 
      return isPng(imageBytes);
    case BMP: 
      return isBitmap(imageBytes);
    }
    return false;
  }
  
  @Override
  public boolean supportsType(ColorMode imageType)
  {
    switch (imageType)
    {
    case JPEG: 
    case PNG: 
    case BMP: 
      return true;
    }
    return false;
  }
  
  public static boolean isBitmap(byte[] imageBytes)
  {
    TiffImageInfo localBitmapFormatHandler = new TiffImageInfo(imageBytes);
    return localBitmapFormatHandler.isSupported();
  }
  
  public ImageFormatDetector(int jpegQuality, RecordSink warningCallback, LogLevel warningSource)
  {
    super(jpegQuality, warningCallback, warningSource);
  }
  
  public static boolean isPng(byte[] imageBytes)
  {
    String str1 = "";
    String str2 = "";
    ByteBuffer2 imageBytesArrayStream = new ByteBuffer2(imageBytes);
    try
    {
      BigEndianReader imageByteReader = new BigEndianReader(imageBytesArrayStream);
      
      // Position 8 is past the PNG signature; each chunk is a 4-byte length, a 4-byte type, the
      // data and a 4-byte CRC.
      imageBytesArrayStream.setPosition(8);
      boolean bFirst = true;
      while (imageBytesArrayStream.getPosition() <= imageBytesArrayStream.remaining() - 8L)
      {
        long crcLen = imageByteReader.readUInt32();
        String str3 = new String(imageByteReader.readBytes(4));
        if (bFirst)
        {
          str1 = str3;
          bFirst = false;
        }
        str2 = str3;
        // Stops when data plus CRC would pass the bound, so the last type recorded is that of the
        // final header read.
        if (imageBytesArrayStream.getPosition() + (crcLen & 0xFFFFFFFFL) + 4L > imageBytesArrayStream.remaining()) {
          break;
        }
        imageBytesArrayStream.seek((crcLen & 0xFFFFFFFFL) + 4L, 1);
      }
      return ("".equals(str1)) && ("IEND".equals(str2));
    }
    finally
    {
      if (imageBytesArrayStream != null) {
        imageBytesArrayStream.close();
      }
    }
  }
}
