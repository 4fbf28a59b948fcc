/*
 * Static helpers that pass byte arrays and strings through one shared StreamEncoder, which the
 * static initializer creates once. Some helpers write straight into a caller's stream and pass any
 * IOException through. Others collect the result in an in-memory buffer and return it as an array
 * or a string. Those buffer helpers wrap any codec exception in an unchecked exception that
 * carries the cause's message.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Util
{
  private static final StreamEncoder codec;

  public static byte[] encode(byte[] data, int offset, int length)
  {
    // Presizes the buffer at four output bytes per three input bytes, rounded up: a length of 5
    // gives (5 + 2) / 3 * 4 = 8.
    ByteArrayOutputStream stream = new ByteArrayOutputStream((length + 2) / 3 * 4);
    try
    {
      codec.writeChunk(data, offset, length, stream);
    }
    catch (Exception e)
    {
      throw new WrappedStateException(StreamWriter2.reverseXorChars("") + e.getMessage(), e);
    }
    return stream.toByteArray();
  }

  public static int encodeInto(byte[] data, OutputStream out)
    throws IOException
  {
    return codec.writeChunk(data, 0, data.length, out);
  }

  public static int encodeRangeInto(byte[] data, int offset, int length, OutputStream out) throws IOException
  {
    return codec.writeChunk(data, offset, length, out);
  }

  public static byte[] decode(String text)
  {
    // Reserves three bytes per four characters, rounded down, so 10 characters reserve 6 bytes;
    // the stream still grows if more are written.
    ByteArrayOutputStream stream = new ByteArrayOutputStream(text.length() / 4 * 3);
    try
    {
      codec.writeString(text, stream);
    }
    catch (Exception e)
    {
      throw new DecodeFailureException(StringCodec.decodeText("") + e.getMessage(), e);
    }

    return stream.toByteArray();
  }

  public static int decodeInto(String text, OutputStream out)
    throws IOException
  {
    return codec.writeString(text, out);
  }

  public static String encodeToString(byte[] data)
  {
    return encodeToStringRange(data, 0, data.length);
  }

  public static byte[] decodeBytes(byte[] data)
  {
    ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length / 4 * 3);
    try
    {
      codec.writeBytes(data, 0, data.length, stream);
    }
    catch (Exception e)
    {
      throw new DecodeFailureException(StreamWriter2.reverseXorChars("") + e.getMessage(), e);
    }

    return stream.toByteArray();
  }

  public static byte[] encodeBytes(byte[] data)
  {
    return encode(data, 0, data.length);
  }

  public static String encodeToStringRange(byte[] data, int offset, int length)
  {
    return Utf8Codec.decodeLatin1(encode(data, offset, length));
  }

  static
  {
    codec = new Base64Codec2();
  }
}
