/*
 * Helpers for unsigned 32-bit values held in a long, from 0 to 4294967295 (2^32 - 1): comparison,
 * equality, narrowing, formatting and parsing. Comparison, equality and narrowing methods check
 * their long arguments through checkUnsigned, which throws MathOverflowException outside that
 * range. Formatting goes to DecimalFormatter and parsing to UnsignedIntParser, using
 * PdfSettings.readOnlyDefault() as the provider where the caller gives none. The try variants turn
 * parse failures into false.
 */
package com.spire.pdf.packages;

@RuntimeTypeMarker
public final class Uint32Utils
{
   public static final long MIN_VALUE = 0L;
   public static final long MAX_VALUE = 4294967295L;
   
   /**
    * Plain signed comparison gives the right order here because both values are already known to
    * lie in 0 to 2^32 - 1.
    */
   public static int compareUnsigned(long a, long b)
   {
      checkUnsigned(a);
      checkUnsigned(b);
     
      if (a < b)
      {
         return -1;
      }
      
      if (a > b)
      { 
         return 1; 
      }
      
      return 0;
   }
   
   public static String format(long value, FormatProvider provider)
   {
      return DecimalFormatter.formatNumber(null, value, provider);
   }
   
   public static long parseRadix(String value, int fromBase)
   {
      return UnsignedIntParser.parseWithStyles(value, fromBase);
   }
   
   public static boolean equalsObject(long a, Object b)
   {
      checkUnsigned(a);
      
      // Only an object whose class is exactly Long or Integer can match; null or any other type,
      // even a numeric one such as Short, gives false rather than an exception.
      if (b == null || (b.getClass() != Long.class && b.getClass() != Integer.class))
      {
         return false;
      }
      
      long b0 = Base64Encoder3.toUInt32(b);
      
      if (b0 == a)
      {
         return true;
      }
      else
      {
         return false;
      }
   }
   
   public static String formatWith(long value, String format, FormatProvider provider)
   {
      return DecimalFormatter.formatNumber(format, value, provider);
   }
   
   public static String formatWith(long value, String format)
   {
      return DecimalFormatter.formatNumber(format, value, PdfSettings.readOnlyDefault());
   }
   
   public static long parse(String value)
   {
      return UnsignedIntParser.parseUnsignedInt(value);
   }
   
   public static long parseStyled(String value, int style, FormatProvider provider)
   {
      return UnsignedIntParser.parseStyles(value, style, provider);
   }
  
   public static int getBase()
   {
      return 10;
   }
   
   /**
    * Same as tryParseWithStyle with the combined style 7 and the read-only default provider.
    */
   public static boolean tryParse(String value, long[] result)
   {
      return tryParseWithStyle(value, (1 | 2 | 4), PdfSettings.readOnlyDefault(), result);
   }
   
   public static String toDisplayString(long value)
   {
      return DecimalFormatter.formatNumber(null, value, PdfSettings.readOnlyDefault());
   }
   
   /**
    * On success the value goes into refVar[0]; on failure false is returned and refVar[0] keeps
    * its old content. refVar needs at least one slot.
    */
   public static boolean tryParseWithStyle(String value, int style, FormatProvider provider, long[] refVar)
   {
      try
      {
         refVar[0] = Uint32Utils.parseStyled(value, style, provider);
     
         return true;
      }
      catch (com.spire.ms.System.Exception exception)
      {
         return false;
      }
      catch (MathOverflowException overflowException)
      {
         return false;
      }
   }

   public static long parseWithProvider(String value, FormatProvider provider)
   {
      return UnsignedIntParser.parseWithProvider(value, provider);
   }
   
   private static void checkUnsigned(long value)
   {
      if (value > MAX_VALUE || value < MIN_VALUE)
      {
        throw new MathOverflowException();
      }
   }
   
   /**
    * Values above Integer.MAX_VALUE wrap to negative ints under Java narrowing: 4294967295 becomes
    * -1 and 2147483648 becomes -2147483648.
    */
   public static int toInt(long input)
   {
      checkUnsigned(input);
      
      return Long.valueOf(input).intValue();
   }
   
   public static boolean equalValues(long value1, long value2)
   {
      checkUnsigned(value1);
      checkUnsigned(value2);
            
      if (value1 == value2)
      {
         return true;
      }
      
      return false;
   }

   public static int compareToObject(long first, Object second)
   {
      checkUnsigned(first);
      
      // A null object counts as smaller than any value, so the result is 1; an object of another
      // type throws instead of returning a result.
      if (second == null)
      {
         return 1;
      }
      
      if (second.getClass() != Long.class && second.getClass() != Integer.class)
      {
         throw new ArgumentException2(ByteArrayKey.xorString(""));
      }

      long secondNum = Base64Encoder3.toUInt32(second);
      
      if (first < secondNum)
      {
         return -1;
      }

      if (first > secondNum)
      {
         return 1;
      }
      
      return 0;
   }
}
