package com.spire.pdf.packages;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Random;

/**
 * It is a utility class to deal with bytes.
 *
 */
@Deprecated
public final class ByteCodec3
{

   /**
    * Prefixes indexed by the number of missing hex digits.
    */
   private static final String[] hexPadding = {
           "",
           "",
           PrinterInfo.decodeText(""),
           StringDecoder.decodeText(""),
           PrinterInfo.decodeText(""),
           StringDecoder.decodeText(""),
           PrinterInfo.decodeText(""),
           StringDecoder.decodeText(""),
           PrinterInfo.decodeText(""),
           StringDecoder.decodeText(""),
           PrinterInfo.decodeText(""),
           StringDecoder.decodeText(""),
           PrinterInfo.decodeText(""),
           StringDecoder.decodeText(""),
           PrinterInfo.decodeText(""),
           StringDecoder.decodeText(""),
           PrinterInfo.decodeText("")
   };

   /** 
    * Writes a 16-bit short value at a bit offset.
    *
    * @param   value       The 16-bit short value to be converted and written.
    * @param   target      The target byte array.
    * @param   offset      The bit offset in the target byte array.
    * @param   bigEndian   If true, the least significant byte is written first and the offset
    *                      must be byte aligned.
    *
    * @return  Count of bytes written.
    */
   public static int writeShort(short value, byte[] target, int offset, boolean bigEndian)
   {
      return writeBits(value, target, offset, 2, bigEndian);
   }


   /** 
    * Writes a 32-bit integer value at a bit offset.
    *
    * @param   value       The 32-bit integer value to be converted and written.
    * @param   target      The target byte array.
    * @param   offset      The bit offset in the target byte array.
    * @param   bigEndian   If true, the least significant byte is written first and the offset
    *                      must be byte aligned.
    *
    * @return  Count of bytes written.
    */
   public static int writeInt(int value, byte[] target, int offset, boolean bigEndian)
   {
      return writeBits(value, target, offset, 4, bigEndian);
   }


   /** 
    * Writes a 64-bit long value at a bit offset.
    *
    * @param   value       The 64-bit long value to be converted and written.
    * @param   target      The target byte array.
    * @param   offset      The bit offset in the target byte array.
    * @param   bigEndian   If true, the least significant byte is written first and the offset
    *                      must be byte aligned.
    *
    * @return  Count of bytes written.
    */
   public static int writeLong(long value, byte[] target, int offset, boolean bigEndian)
   {
      return writeBits(value, target, offset, 8, bigEndian);
   }

   private static void fillRandomRange(byte[] target, int from, int to)
   {
      byte[] buffer = new byte[to - from];

      // Fill with random bytes
      fillRandom(buffer);

      // Copy over to target
      System.arraycopy(buffer, 0, target, from, to - from);
   }

   private static byte mergeBits(byte orig, int offc, int lenc)
   {
      byte rand = randomByte();
      byte mask = (byte)0x01;

      // Shift mask bits
      for (int i = 0, topc = lenc - 1; i < (8 - offc - 1); i++, topc--)
      {
         mask = (byte)((mask << 1) | ((topc > 0) ? 0x01 : 0x00));
      }

      // Keep the original bits outside the mask, take random bits inside it
      return (byte)((orig & (byte)(0xff ^ mask)) | (rand & mask));
   }

   /** 
    * Writes a 32-bit float value at a bit offset.
    *
    * @param   value       The 32-bit float value to be converted and written.
    * @param   target      The target byte array.
    * @param   offset      The bit offset in the target byte array.
    * @param   bigEndian   If true, the least significant byte is written first and the offset
    *                      must be byte aligned.
    *
    * @return  Count of bytes written.
    */
   public static int writeFloat(float value, byte[] target, int offset, boolean bigEndian)
   {
      int bits = Float.floatToIntBits(value);

      return writeBits(bits, target, offset, 4, bigEndian);
   }

   /** 
    * Writes a 64-bit double value at a bit offset.
    *
    * @param   value       The 64-bit double value to be converted and written.
    * @param   target      The target byte array.
    * @param   offset      The bit offset in the target byte array.
    * @param   bigEndian   If true, the least significant byte is written first and the offset
    *                      must be byte aligned.
    *
    * @return  Count of bytes written.
    */
   public static int writeDouble(double value, byte[] target, int offset, boolean bigEndian)
   {
      long bits = Double.doubleToLongBits(value);

      return writeBits(bits, target, offset, 8, bigEndian);
   }

   /**
    * Reverses ordered bytes in place.
    *
    * @param   data     The byte array to be reversed.
    */
   public static void reverse(byte[] data)
   {
      // Return if null
      if (data == null)
      {
         return;
      }

      // Reverse bytes
      for (int i = 0, t = (data.length - 1); t > i; i++, t--)
      {
         byte b = data[t];

         data[t] = data[i];
         data[i] = b;
      }
   }

   /**
    * Gets a two-digit hexadecimal string representation of the specified byte.
    *
    * @param   eightbit      The 8-bit value.
    *
    * @return  A hexadecimal string representation of the specified byte.
    */
   public static String byteToHex(byte eightbit)
   {
      // Result
      String result = "";


      if (eightbit >= 0)
      {
         int lsn = eightbit / 16;
         int msn = eightbit - 16 * lsn; // Remaining

         // Result
         char[] xc = { (char)0x30, (char)0x31, (char)0x32, (char)0x33, (char)0x34,
         (char)0x35, (char)0x36, (char)0x37, (char)0x38, (char)0x39,
         (char)0x41, (char)0x42, (char)0x43, (char)0x44, (char)0x45, (char)0x46 };


         result += xc[lsn];
         result += xc[msn];
      }
      else
      {
         int lsn = (eightbit + 128) / 16;
         int msn = (eightbit + 128) - 16 * lsn; // Remaining

         // Result
         char[] xn = { (char)0x38, (char)0x39, (char)0x41, (char)0x42,
         (char)0x43, (char)0x44, (char)0x45, (char)0x46 };

         char[] xc = { (char)0x30, (char)0x31, (char)0x32, (char)0x33, (char)0x34,
         (char)0x35, (char)0x36, (char)0x37, (char)0x38, (char)0x39,
         (char)0x41, (char)0x42, (char)0x43, (char)0x44, (char)0x45, (char)0x46 };


         result += xn[lsn];
         result += xc[msn];
      }

      return result;
   }

   public static String formatHexBytes(byte[] bytes)
   {
      if (bytes == null)
      {
         return StringDecoder.decodeText("");
      }

      // Formatting prefix
      StringBuffer result = new StringBuffer();

      result.append(PrinterInfo.decodeText(""));

      for (int i = 0, l = bytes.length; i < l; i++)
      {
         // Byte as hex value
         String hex = byteToHex(bytes[i]);

         // Append
         result.append(hex);

         if (i < (l - 1))
         {
            result.append("");
         }
      }

      result.append(StringDecoder.decodeText(""));

      // Return result
      return result.toString();
   }

   public static void fillRandom(byte[] b)
   {
      Random gen = new Random();

      for (int i = 0; i < b.length; )
      {
         int rand = gen.nextInt();
         int len = Math.min(b.length - i, 4);

         while (len-- > 0)
         {
            b[i++] = (byte)rand;
            rand >>= Byte.SIZE;
         }
      }
   }

   public static byte[] bigDecimalToBytes(BigDecimal value, boolean littleEndian)
   {
      // Scale -------------------------------------------------------------

      int scale = value.scale();

      int s1 = (scale >>> (Byte.SIZE * 3));

      byte scf = (byte)s1;
      byte scs = (byte)(scale >>> (Byte.SIZE * 2));
      byte scn = (byte)(scale >>> (Byte.SIZE * 1));
      byte scl = (byte)(scale >>> (Byte.SIZE * 0));

      // Unscaled ----------------------------------------------------------

      byte[] buf = value.unscaledValue().toByteArray();

      // Result ------------------------------------------------------------

      byte[] result = new byte[16];

      // Scale
      result[0] = scf;
      result[1] = scs;
      result[2] = scn;
      result[3] = scl;

      // Sign-extend negative unscaled values so they read back unchanged
      if (value.signum() < 0)
      {
         for (int i = 4; i < result.length - buf.length; i++)
         {
            result[i] = (byte)0xff;
         }
      }

      // Unscaled
      System.arraycopy(buf, 0, result, result.length - buf.length, buf.length);

      // Model
      if (littleEndian)
      {
         reverse(result);
      }

      // Return result
      return result;
   }

   public static void printHex(byte[] b, int branches)
   {
      System.out.print(StringDecoder.decodeText(""));

      for (int i = 0; i < b.length; i++)
      {
         System.out.print(byteToHex(b[i]));

         if ((i % branches) == (branches - 1))
         {
            if (i != (b.length - 1))
            {
               System.out.print(PrinterInfo.decodeText(""));
            }
         }
         else
         {
            if (i != (b.length - 1))
            {
               System.out.print(StringDecoder.decodeText(""));
            }
         }
      }

      System.out.println("");
   }

   private static int writeBits(long bits, byte[] target, int offset, int count, boolean bigEndian)
   {
      // Here, count is in bytes, ie: 1, 2, 4, and 8
      // Offset is the bit offset in the target array where to write to
      // When bigEndian is true, the offset must be byte aligned


      // Offset bytes
      int ofcloc = (offset / 8);

      if (!bigEndian)
      {
         // Byte aligned
         if ((offset % 8) == 0)
         {
            // Write bytes, least significant last
            for (int i = count - 1; i >= 0; i--)
            {
               target[ofcloc + i] = (byte)(bits & 0xff);

               // Shift 8 bits
               bits >>>= 8;
            }
         }
         else
         {
            // Divide the byte
            int bct = (offset % 8);   // Bits in offset, bit operation constant
            int ebc = (8 - bct);      // Bits to end, bit operation constant

            // Mask
            byte mask = (byte)(0xff << ebc);
            byte c = (byte)(0xff >>> bct);

            for (int i = count - 1; i >= 0; i--)
            {
               // bitsi = next target byte, tbi = current target byte
               byte bitsi = target[ofcloc + i + 1],
                       tbi = target[ofcloc + i],
                       bo = (byte)(bits & 0xff),
                       eitir = (byte)(bitsi & c),
                       bitor = (byte)(tbi & mask);

               // Create bytes
               bitsi = (byte)(eitir | (byte)(bo << (ebc)));

               tbi = (byte)(bitor | (byte)(((bo & 0xff) >> bct)));

               // Update target array
               target[ofcloc + i + 1] = bitsi;
               target[ofcloc + i] = tbi;

               // Shift 8 bits for next byte
               bits >>>= 8;
            }
         }
      }
      else
      {
         // Byte aligned
         if ((offset % 8) == 0)
         {
            // Write bytes, least significant first
            for (int i = 0; i < count; i++)
            {
               target[ofcloc + i] = (byte)(bits & 0xff);

               // Shift 8 bits
               bits >>>= 8;
            }
         }
         else
         {
            throw new NotSupportedException2();
         }
      }

      // Result
      return count;
   }

   private static long readBits(byte[] bits, int offset, int count, boolean bigEndian)
   {
      // Result 
      long result = 0;

      if (bigEndian)
      {
         // Byte aligned
         if ((offset % 8) == 0)
         {
            // Offset bytes
            int ofc = (offset / 8);

            // Result, least significant byte first in the array
            for (int i = count - 1; i >= 0; i--)
            {
               result <<= 8;
               result |= (bits[ofc + i] & 0xff);
            }
         }
         else
         {
            throw new NotSupportedException2();
         }
      }
      else
      {
         // Byte aligned
         if ((offset % 8) == 0)
         {
            // Offset bytes
            int ofc = (offset / 8);

            // Result
            for (int i = 0; i < count; i++)
            {
               result <<= 8;
               result |= (bits[ofc + i] & 0xff);
            }
         }
         else
         {
            // Offset bits
            int b = (offset % 8),
                    b2 = (8 - b);

            // Offset bytes
            int ofc = (offset / 8);

            // Result
            for (int i = 0; i < count; i++)
            {
               result <<= 8;

               byte bo = bits[ofc + i],
                       bt = bits[ofc + i + 1];

               bo = (byte)(bo << b);
               bt = (byte)((bt & 0xff) >> b2);

               result |= (bo & 0xff);
               result |= (bt & 0xff);
            }
         }
      }

      // Return result
      return result;
   }

   public static short readShort(byte[] bytes, int offset, boolean bigEndian)
   {
      return (short)readBits(bytes, offset, 2, bigEndian);
   }

   public static int readInt(byte[] bytes, int offset, boolean bigEndian)
   {
      return (int)readBits(bytes, offset, 4, bigEndian);
   }

   public static long readLong(byte[] bytes, int offset, boolean bigEndian)
   {
      return readBits(bytes, offset, 8, bigEndian);
   }

   public static float readFloat(byte[] bytes, int offset, boolean bigEndian)
   {
      int bits = readInt(bytes, offset, bigEndian);

      return Float.intBitsToFloat(bits);
   }

   public static double readDouble(byte[] bytes, int offset, boolean bigEndian)
   {
      long bits = readLong(bytes, offset, bigEndian);

      return Double.longBitsToDouble(bits);
   }

   public static int writeByte(byte eightbit, byte[] bytes, int offset)
   {
      return writeBits(eightbit, bytes, offset, 1, true);
   }

   public static byte readByte(byte[] bytes, int offset)
   {
      return (byte)readBits(bytes, offset, 1, true);
   }

   public static byte[] unboxBytes(Byte[] boxed)
   {
      if (boxed == null)
      {
         return null;
      }

      if (boxed.length == 0)
      {
         return new byte[0];
      }

      byte[] result = new byte[boxed.length];

      for (int i = 0; i < boxed.length; i++)
      {
         result[i] = boxed[i];
      }

      return result;
   }

   public static byte[] listToBytes(List<Byte> list)
   {
      return unboxBytes(list.toArray(new Byte[list.size()]));
   }

   public static char[] unboxChars(Character[] boxed)
   {
      if (boxed == null)
      {
         return null;
      }

      if (boxed.length == 0)
      {
         return new char[0];
      }

      char[] result = new char[boxed.length];

      for (int i = 0; i < boxed.length; i++)
      {
         result[i] = boxed[i];
      }

      return result;
   }

   public static char[] listToChars(List<Character> list)
   {
      return unboxChars(list.toArray(new Character[list.size()]));
   }

   public static int[] unboxInts(Integer[] boxed)
   {
      if (boxed == null)
      {
         return null;
      }

      if (boxed.length == 0)
      {
         return new int[0];
      }

      int[] result = new int[boxed.length];

      for (int i = 0; i < boxed.length; i++)
      {
         result[i] = boxed[i];
      }

      return result;
   }

   public static int[] listToInts(List<Integer> list)
   {
      return unboxInts(list.toArray(new Integer[list.size()]));
   }

   public static float[] unboxFloats(Float[] boxed)
   {
      if (boxed == null)
      {
         return null;
      }

      if (boxed.length == 0)
      {
         return new float[0];
      }

      float[] result = new float[boxed.length];

      for (int i = 0; i < boxed.length; i++)
      {
         result[i] = boxed[i];
      }

      return result;
   }

   public static String formatBytes(byte[] bytes, HexStyle style, ByteSeparator separator, boolean pretty, ArrayWrapping useBrackets)
   {
      // If no result
      if (bytes == null)
      {
         return PrinterInfo.decodeText("");
      }

      // Result
      StringBuffer result = new StringBuffer();

      // Always use brackets if flagged
      if ((useBrackets == ArrayWrapping.BRACES) ||
              (useBrackets == ArrayWrapping.PARENS))
      {
         pretty = true;
      }

      // Start enumerated strings by looking if brackets should be used
      if (pretty)
      {
         result.append(StringDecoder.decodeText(""));
      }

      // Enumerate bytes
      for (int i = 0, l = bytes.length; i < l; i++)
      {
         // Get byte
         byte b = bytes[i];

         // Append word dividing character
         if (i > 0)
         {
            result.append(separator.getSeparator());
         }

         // Get hex
         if (HexStyle.PLAIN == style)
         {
            // Get hex
            String hex = Integer.toHexString(b & 0xff);

            // Single digit
            if (hex.length() < 2)
            {
               result.append("");
            }

            // Append
            result.append(hex.toUpperCase());
         }
         else if (HexStyle.PREFIXED == style)
         {
            // Append prefix
            result.append("");

            // Get hex
            String hex = Integer.toHexString(b & 0xff);

            // Single digit
            if (hex.length() < 2)
            {
               result.append("");
            }


            // Append
            result.append(hex.toUpperCase());
         }
         else if (HexStyle.SPACED == style)
         {
            result.append(PrinterInfo.decodeText(""));

            // Get hex
            String hex = Integer.toHexString(b & 0xff);

            // Single digit
            if (hex.length() < 2)
            {
               result.append("");
            }


            // Append
            result.append(hex.toUpperCase());
         }
         else if (HexStyle.DECIMAL == style)
         {
            result.append(Long.toString(b));
         }
      }

      if (pretty)
      {
         // Append closure of bracket
         result.append(StringDecoder.decodeText(""));
      }

      // Template of the wrapping
      String arrayTag = useBrackets.getTemplate();

      // Apply the template with byte count, bit count and content
      if ((arrayTag != null) && !"".equals(arrayTag))
      {
         String prebrackets = arrayTag.replace(PrinterInfo.decodeText(""), ("" + bytes.length));
         String prebits = prebrackets.replace(StringDecoder.decodeText(""), ("" + (bytes.length * 8)));
         String postbrackets = prebits.replace(PrinterInfo.decodeText(""), result.toString());

         // Return result
         return postbrackets;
      }

      // Return result
      return result.toString();
   }

   public static String bytesToHex(byte[] b)
   {
      // Nothing to convert
      if (b == null)
      {
         return "";
      }

      // Result
      StringBuffer result = new StringBuffer();

      for (int i = 0, l = b.length; i < l; i++)
      {
         // Correct length of word
         String hex = Integer.toHexString(b[i] & 0xff).toUpperCase(),
                 pad = hexPadding[2 - hex.length()];

         // Add word to result
         result.append(pad + hex);
      }

      // Return result
      return result.toString().toUpperCase();
   }

   /**
    * Gets the upper-case hexadecimal string of a 16-bit value, prefixed from the padding table.
    */
   public static String shortToHex(short sixteenbit)
   {
      String hex = Integer.toHexString(sixteenbit & 0xffff).toUpperCase();

      return hexPadding[4 - hex.length()] + hex;
   }

   /**
    * Gets the upper-case hexadecimal string of a 32-bit value, prefixed from the padding table.
    */
   public static String intToHex(int thirtytwobit)
   {
      String hex = Integer.toHexString(thirtytwobit).toUpperCase();

      return hexPadding[8 - hex.length()] + hex;
   }

   public static String longToHex(long sixtyfourbit)
   {
      String hex = Long.toHexString(sixtyfourbit).toUpperCase();

      return hexPadding[16 - hex.length()] + hex;
   }

   public static byte[] intToBytes(int integer, boolean bigEndian)
   {
      byte[] buffer = new byte[4];

      ByteCodec3.writeInt(integer, buffer, 0, bigEndian);

      return buffer;
   }

   public static BigDecimal readBigDecimal(byte[] buffer, int offset, boolean littleEndian)
   {
      // Model
      if (littleEndian)
      {
         reverse(buffer);
      }

      // Scale field
      int scaleField = ByteCodec3.readInt(buffer, 0, false);

      // Unscaled value
      byte[] unscaledBytes = new byte[buffer.length - 4];

      System.arraycopy(buffer, 4, unscaledBytes, 0, unscaledBytes.length);

      // Big integer number
      BigInteger big = new BigInteger(unscaledBytes);

      // Result
      return new BigDecimal(big, scaleField);
   }

   public static byte[] shortToBytes(short number, boolean bigEndian)
   {
      byte[] buffer = new byte[2];

      ByteCodec3.writeShort(number, buffer, 0, bigEndian);

      return buffer;
   }

   public static byte[] longToBytes(long longer, boolean bigEndian)
   {
      byte[] buffer = new byte[8];

      ByteCodec3.writeLong(longer, buffer, 0, bigEndian);

      return buffer;
   }

   public static byte[] floatToBytes(float number, boolean bigEndian)
   {
      byte[] buffer = new byte[4];

      ByteCodec3.writeFloat(number, buffer, 0, bigEndian);

      return buffer;
   }

   public static byte[] doubleToBytes(double number, boolean bigEndian)
   {
      byte[] buffer = new byte[8];

      ByteCodec3.writeDouble(number, buffer, 0, bigEndian);

      return buffer;
   }

   public static byte[] byteToBytes(byte number)
   {
      byte[] buffer = new byte[1];

      ByteCodec3.writeByte(number, buffer, 0);

      return buffer;
   }

   private static byte randomByte()
   {
      Random r = new Random();
      int ri = r.nextInt();
      ri >>= 8;

      return (byte)ri;
   }

   /**
    * Compares two byte arrays; false if either is null.
    */
   public static boolean bytesEqual(byte[] first, byte[] second)
   {
      if (first != null && second != null)
      {
         int length = first.length;

         if (length != second.length)
         {
            return false;
         }

         for (int i = 0; i < length; i++)
         {
            if (first[i] != second[i])
            {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   public static byte[] randomBytes(int length)
   {
      byte[] buffer = new byte[length];

      fillRandom(buffer);

      return buffer;
   }

   /**
    * Overwrites a range of bits with random values.
    *
    * @param   target      The target byte array.
    * @param   offset      The bit offset of the range.
    * @param   length      The number of bits in the range.
    */
   public static void randomizeBits(byte[] target, int offset, int length)
   {
      if (length <= 0)
      {
         return;
      }

      int first = offset / 8;
      int last = (offset + length) / 8;
      int headBits = offset % 8;
      int tailBits = (offset + length) % 8;

      // Whole bytes only
      if (headBits == 0 && tailBits == 0)
      {
         fillRandomRange(target, first, last);
         return;
      }

      if (headBits != 0)
      {
         first++;
      }

      if (tailBits != 0)
      {
         last--;
      }

      int span;

      if ((span = last - first) >= 0)
      {
         fillRandomRange(target, first, tailBits == 0 ? last : last + 1);
      }

      if (span == -2)
      {
         byte b = mergeBits(target[first - 1], offset, length);
         target[first - 1] = b;
         return;
      }

      if (span == -1 || span == 0)
      {
         if (headBits != 0)
         {
            byte b = mergeBits(target[first - 1], offset, length);
            target[first - 1] = b;
         }

         if (tailBits != 0)
         {
            byte b = mergeBits(target[last + 1], offset, length);
            target[last + 1] = b;
         }
      }
   }

}
