/*
 * Static helpers for byte values. ByteParser does the parsing and DecimalFormatter does the
 * formatting, and the overloads without a provider use PdfSettings.readOnlyDefault(). The class
 * also compares, tests equality and mixes bits against Byte values and boxed objects.
 */
package com.spire.pdf.packages;

@RuntimeTypeMarker
public final class ByteUtils3
{
  public static final byte MIN_VALUE = -128;
  public static final byte MAX_VALUE = 127;
  
  /**
   * Any exception from parseByteAt is swallowed: the method writes 0 into result[0] and returns
   * false. The result array must have at least one slot.
   */
  public static boolean tryParseInto(String s, int style, FormatProvider provider, byte[] result)
  {
    try
    {
      result[0] = parseByteAt(s, style, provider);
      return true; } catch (Exception e) {
    }
    result[0] = 0;
    return false;
  }

  public static String formatByte(byte value, FormatProvider provider)
  {
    return DecimalFormatter.format(null, value, provider);
  }

  public static byte parseByte(String s, FormatProvider provider)
  {
    return ByteParser.parseByteDefault(s, provider);
  }

  public static int getByteSize()
  {
    return 5;
  }

  public static String formatByteAs(byte value, String formatSpec)
  {
    return DecimalFormatter.format(formatSpec, value, PdfSettings.readOnlyDefault());
  }

  public static byte parseByteAscii(String s)
  {
    return ByteParser.parseByteStrict(s);
  }

  public static boolean isEqual(byte x, byte y)
  {
    return x == y;
  }

  public static boolean equalsBoxed(byte value, Object obj)
  {
    // Only an object whose class is exactly Byte can match, so an Integer holding the same number
    // gives false.
    return (obj != null) && (obj.getClass() == Byte.class) && (Base64Codec.objectToByteValue(obj) == value);
  }

  public static int mixBits(byte value)
  {
    // The shift binds tighter than the XOR, so this computes value ^ (value << 8) on the
    // sign-extended int. For example, 1 gives 257 and -1 gives 0xFFFFFFFF ^ 0xFFFFFF00 = 255.
    return value ^ value << 8;
  }

  public static String formatByteWith(byte value, String formatSpec, FormatProvider provider)
  {
    return DecimalFormatter.format(formatSpec, value, provider);
  }

  public static byte parseByteAt(String text, int style, FormatProvider provider)
  {
    return ByteParser.parseByteWithFormat(text, style, provider);
  }

  public static boolean tryParseDefault(String s, byte[] result)
  {
    // Delegates to tryParseInto with style 7 and the read-only default provider.
    return tryParseInto(s, 7, PdfSettings.readOnlyDefault(), result);
  }

  public static int compareBoxed(byte a, Object b)
  {
    // A null argument sorts below every byte, and any argument that is not a Byte throws.
    // Otherwise the result is the plain difference, in the range -255..255.
    if (b == null)
    {
      return 1;
    }if (b.getClass() != Byte.class) throw new ArgumentException2(PdfText.text(""));
    return a - Base64Codec.objectToByteValue(b);
  }

  public static byte parseByteWithRadix(String s, int radix)
  {
    return ByteParser.parseByte(s, radix);
  }

  public static String formatByteDefault(byte value)
  {
    return DecimalFormatter.format(null, value, PdfSettings.readOnlyDefault());
  }

  public static int subtractBytes(byte a, byte b) {
    // The subtraction is done in int, so it cannot overflow: 127 - (-128) gives 255.
    return a - b;
  }
}
