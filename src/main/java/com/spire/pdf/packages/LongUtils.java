/*
 * Offers static helpers for long values. Parsing and formatting delegate to LongParser2 and
 * DecimalFormatter, most of them with a read-only default PdfSettings provider, while comparing,
 * hashing and equality are computed here.
 */
package com.spire.pdf.packages;

@RuntimeTypeMarker
public final class LongUtils {
   public static final long MAX_VALUE = 9223372036854775807L;
   public static final long MIN_VALUE = -9223372036854775808L;

   public static int getMaxDigits() {
      return 11;
   }

   public static long parseLongRadix(String text, int styles, FormatProvider provider) {
      return LongParser2.parseNumber(text, styles, provider);
   }

   /**
    * Turns a com.spire.ms.System.Exception from parseLongRadix into false. result[0] is written
    * only on success, and other exceptions still propagate.
    */
   public static boolean tryParseRadix(String text, int styles, FormatProvider provider, long[] result) {
      try {
         result[0] = parseLongRadix(text, styles, provider);
         return true;
      } catch (com.spire.ms.System.Exception exception) {
         return false;
      }
   }

   public static long parseDecimal(String text) {
      return LongParser2.parseDecimal(text);
   }

   public static boolean tryParse(String text, long[] result) {
      return tryParseRadix(text, 7, PdfSettings.readOnlyDefault(), result);
   }

   public static String formatDecimal(long value) {
      return DecimalFormatter.format((String)null, value, PdfSettings.readOnlyDefault());
   }

   public static String formatWith(long value, String format) {
      return DecimalFormatter.format(format, value, PdfSettings.readOnlyDefault());
   }

   /**
    * Compares rather than subtracts, so extreme pairs such as MIN_VALUE and 1 cannot overflow and
    * flip the sign.
    */
   public static int compareLong(long left, long right) {
      return left < right ? -1 : (left > right ? 1 : 0);
   }

   /**
    * XORs the low and high 32 bits; for example (1L << 32) | 5 gives 5 ^ 1 = 4, and -1L gives 0
    * because the shift keeps the sign.
    */
   public static int hashLong(long value) {
      return (int)value ^ (int)(value >> 32);
   }

   public static boolean isEqual(long left, long right) {
      return left == right;
   }

   public static long parseWithRadix(String text, int styles) {
      return LongParser2.parseLongWithFlags(text, styles);
   }

   public static String formatLong(long value, String format, FormatProvider provider) {
      return DecimalFormatter.format(format, value, provider);
   }

   public static String formatWithProvider(long value, FormatProvider provider) {
      return DecimalFormatter.format((String)null, value, provider);
   }

   /**
    * null counts as smaller than any value, so the result is 1. Only an exact Long is accepted,
    * and any other class throws ArgumentException2.
    */
   public static int compareObject(long value, Object other) {
      if (other == null) {
         return 1;
      } else if (other.getClass() != Long.class) {
         throw new ArgumentException2(GrowableByteBuffer.decodeText(""));
      } else {
         long otherValue = Base64Encoder3.toInt64(other);
         return value < otherValue ? -1 : (value > otherValue ? 1 : 0);
      }
   }

   /**
    * Returns false rather than throwing for null or non-Long arguments.
    */
   public static boolean isEqualTo(long value, Object other) {
      return other != null && other.getClass() == Long.class ? Base64Encoder3.toInt64(other) == value : false;
   }

   /**
    * Gives the same result as parseDecimal(text); the provider is not passed on.
    */
   public static long parseLong(String text, FormatProvider provider) {
      return LongParser2.parseDecimal(text);
   }
}
