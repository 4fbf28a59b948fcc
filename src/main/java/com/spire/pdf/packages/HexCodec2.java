/*
 * Converts between raw bytes and ASCII hex digits, and also holds a static XOR routine for encoded
 * strings. toHex and fromHex are independent instance methods; fromHex relies on isWhitespace and
 * hexValue to classify each input byte.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

public class HexCodec2
{
  /**
   * Each input byte yields two uppercase digits, high nibble first: adding 48 maps 0–9 to '0'–'9'
   * and adding 55 maps 10–15 to 'A'–'F', so 0xAF becomes 'A','F' and the output is twice the input
   * length.
   */
  public byte[] toHex(byte[] data)
  {
    if (data == null)
    {
      throw new NullPointerException("data");
    }
    int length = data.length;
    byte[] r = new byte[2 * length];

    int i = 0;
    int n = 0;
    while (i < length)
    {
      int i0 = data[(i++)] & 0xFF;
      int i1 = i0 >> 4;
      int i2 = i0 & 0xF;
      r[(n++)] = ((byte)(i1 + (i1 < 10 ? 48 : 55)));
      r[(n++)] = ((byte)(i2 + (i2 < 10 ? 48 : 55)));
    }
    return r;
  }

  public boolean isWhitespace(int ch) {
    return (ch == 0) || (ch == 9) || (ch == 10) || (ch == 12) || (ch == 13) || (ch == 32);
  }

  /**
   * Bytes after the first '>' are ignored, and whitespace may sit anywhere, even between the two
   * digits of one byte; for example "A1 F>" gives 0xA1, 0xF0. Any other non-hex byte throws
   * IllegalArgumentException.
   */
  public byte[] fromHex(byte[] data, PdfObject2 parms)
    throws Exception
  {
    int n = 0;
	  int i = 0;
    byte[] r = null;
    // odd is true while a high nibble is expected; i holds that nibble until its partner digit
    // arrives.
    boolean odd = true;

    if (data == null)
    {
      throw new NullPointerException("data");
    }
    ByteBuffer2 ba = new ByteBuffer2();
    
    try
    {
      while (n < data.length)
      {
    	int ch = data[n] & 0xFF & 0xFF;
    	n++;
        // '>' ends the hex data
        if (ch == 62)
        {
          break;
        }
        if (isWhitespace(ch)) {
          continue;
        }
        int ch2 = hexValue(ch);
        if (ch2 == -1)
        {
          throw new IllegalArgumentException(ResourceStrings.decode(""));
        }
        if (odd)
        {
          i = ch2;
        }
        else
        {
          ba.writeByte((byte)((i << 4) + ch2));
        }
        odd = !odd;
      }
      // a trailing single digit is padded with a zero low nibble
      if (!odd) {
        ba.writeByte((byte)(i << 4));
      }
      r = ba.toByteArray();
    }
    finally
    {
      if (ba != null) {
        ba.close();
      }
    }
    return r;
  }
  public static String decodeString(String s)
  {
  int MASK0 = 4 << 4 ^ (2 << 2 ^ 1);
  int MASK1 = (2 ^ 5) << 3 ^ 3;

  int prime0 = 5 << 3 ^ 4;
  int length = s.length();
  char[] chars = new char[length];
    
  int code0 = MASK0;
  int code1 = MASK1;
  // walks from the end, XOR-ing characters with the two keys in turn
  for (int i = length - 1; i >= 0; )
  {
     chars[i] = (char)(s.charAt(i--) ^ code0);
      if (i < 0)
        break;
      chars[i] = (char)(s.charAt(i--) ^ code1);
  }
  return new String(chars);
  }
  
  /**
   * Maps '0'–'9', 'A'–'F' and 'a'–'f' to 0–15, so 'c' gives 12, and returns -1 for anything else,
   * which fromHex treats as an error.
   */
  public int hexValue(int ch)
  {
    if ((ch >= 48) && (ch <= 57)) {
      return ch - 48;
    }
    if ((ch >= 65) && (ch <= 70)) {
      return ch - 65 + 10;
    }
    if ((ch >= 97) && (ch <= 102)) {
      return ch - 97 + 10;
    }
    return -1;
  }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
