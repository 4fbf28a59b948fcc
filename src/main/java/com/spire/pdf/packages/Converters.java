/*
 * Converts values between primitive types, strings, byte arrays, DateTime, FixedDecimal and
 * ReferenceType, one static method per pair of types, with no state of its own. Text parsing and
 * formatting go to ElementFactory2, and numeric, boolean and byte-array conversions go to
 * Base64Codec. Decimals are built by VariantConverter.toVariant, which gets a different integer
 * tag for each source type. DateTime, FixedDecimal and ReferenceType arguments are usually handed
 * on as their Clone() result, not as the argument itself. Several methods have the same body under
 * different names, so a change to one of them does not carry over to its twins.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class Converters {
   public static FixedDecimal parseDecimal(String value) {
      return ElementFactory2.parseDecimal(value);
   }
   
   public static double floatToDouble(float value) {
      return Base64Codec.floatToDouble(value);
   }
   
   public static String formatYearMonth(DateTime value) {
      // Formats the year and month as a ReferenceType span built from year, month and 0, not as a
      // calendar date, so the result is a duration string.
      return ElementFactory2.formatTimeSpan(new ReferenceType(value.getYear(), value.getMonth(), 0));
   }
   
   public static DateTime parseDate(String value) {
      return ElementFactory2.toDateTime(value);
   }
   
   public static long doubleToLong(double value) {
      return Base64Codec.doubleToLong(value);
   }
   
   public static String formatDouble(double value) {
      return ElementFactory2.formatDouble(value);
   }
   
   public static FixedDecimal longToDecimal(long value) {
      // Tag 11 is the one used for long input; intToDecimal uses 9, doubleToDecimal 14 and
      // floatToDecimal 13, so each source type keeps its own tag.
      return VariantConverter.toVariant(value, 11);
   }
   
   public static String formatDuration(ReferenceType value) {
      return ElementFactory2.formatTimeSpan(value.Clone());
   }
   
   public static String formatSpan(ReferenceType value) {
      return ElementFactory2.formatTimeSpan(value.Clone());
   }
   
   public static String formatDateTime(DateTime value) {
      return ElementFactory2.formatDateTime(value.Clone());
   }
   
   public static DateTime dateFromDay(DateTime value) {
      // Keeps only the day of the month and passes 0 for year and month, leaving those parts to
      // whatever the DateTime constructor makes of zero.
      return new DateTime(0, 0, value.getDay());
   }
   
   public static DateTime getDateOnly(DateTime value) {
      return value.getDate();
   }
   
   public static DateTime parseDateOnly(String value) {
      return ElementFactory2.toDateTime(value);
   }
   
   public static float doubleToFloat(double value) {
      return Base64Codec.doubleToFloat(value);
   }
   
   public static String booleanToPrefix(boolean value) {
      // True gives the empty string literal, and false gives whatever EncodedStrings.decode
      // returns.
      return value?"":EncodedStrings.decode("");
   }
   
   public static String formatYear(DateTime value) {
      // The year is turned into a DateTime with month and day 0, then into its tick count, and
      // that count is formatted as a span.
      return ElementFactory2.formatTimeSpan(new ReferenceType((new DateTime(value.getYear(), 0, 0)).getTicks()));
   }
   
   public static double intToDouble(int value) {
      return Base64Codec.integerToDouble(value);
   }
   
   public static DateTime parseDateTime(String value) {
      return ElementFactory2.toDateTime(value);
   }
   
   public static DateTime identityDate(DateTime value) {
      return value;
   }
   
   public static FixedDecimal parseDecimalFromSpan(String value) {
      // Trims the text before conversion, unlike parseDecimal, which hands the raw text to
      // ElementFactory2.
      return VariantConverter.toVariant(ElementFactory2.trimText(value), 12);
   }
   
   public static ReferenceType parseSpan(String value) {
      return ElementFactory2.parseTimeSpan(value);
   }
   
   public static FixedDecimal booleanToDecimal(boolean value) {
      return Base64Codec.booleanToDecimal(value);
   }
   
   public static double longToDouble(long value) {
      return Base64Codec.longToDouble(value);
   }
   
   public static boolean isValidName(String value) {
      // Returns the result of ElementFactory2.parseBoolean on the text, so the outcome is a parsed
      // boolean value.
      return ElementFactory2.parseBoolean(value);
   }
   
   public static DateTime dateMonthOnly(DateTime value) {
      // Keeps only the month, with 0 for year and day; dateMonth has the same body.
      return new DateTime(0, value.getMonth(), 0);
   }
   
   public static FixedDecimal intToDecimal(int value) {
      return VariantConverter.toVariant(value, 9);
   }
   
   public static DateTime dateYearMonth(DateTime value) {
      // Keeps year and month with day 0; dateYearMonthB has the same body.
      return new DateTime(value.getYear(), value.getMonth(), 0);
   }
   
   /**
    * The private constructor blocks instances, because every member is static.
    */
   private Converters() {
   }
   
   public static long booleanToLong(boolean value) {
      return Base64Codec.booleanToLongFlag(value);
   }
   
   public static float decimalToFloat(FixedDecimal value) {
      return Base64Codec.decimalToFloat(value.Clone());
   }
   
   public static DateTime dateMonthDay(DateTime value) {
      return new DateTime(0, value.getMonth(), value.getDay());
   }
   
   public static String formatParsedSpan(String value) {
      return ElementFactory2.formatTimeSpan(ElementFactory2.parseTimeSpan(value).Clone());
   }
   
   public static DateTime dateTimeOfDay(DateTime value) {
      // The time of day becomes a tick count, and that count alone makes the new DateTime, so the
      // date part is the one at tick zero plus that time.
      return new DateTime(value.getTimeOfDay().getTicks());
   }
   
   public static int parseIntValue(String value) {
      // Trims first, then converts with tag 8 through VariantConverter.toInt.
      return VariantConverter.toInt(ElementFactory2.trimText(value), 8);
   }
   
   public static DateTime dateMonth(DateTime value) {
      return new DateTime(0, value.getMonth(), 0);
   }
   
   public static boolean isNonZeroLong(long value) {
      return value != 0L;
   }
   
   public static ReferenceType parseSpanValue(String value) {
      return ElementFactory2.parseTimeSpan(value);
   }
   
   public static FixedDecimal doubleToDecimal(double value) {
      return VariantConverter.toVariant(value, 14);
   }
   
   public static boolean isNonZeroInt(int value) {
      return value != 0;
   }
   
   public static ReferenceType parseSpanLiteral(String value) {
      return ElementFactory2.parseTimeSpan(value);
   }
   
   public static long intToLong(int value) {
      return (long)value;
   }
   
   public static boolean isNonZeroDecimal(FixedDecimal value) {
      // Zero is built the same way as intToDecimal(0), with tag 9, so the comparison matches what
      // intToDecimal makes for 0.
      return FixedDecimal.isNotEqual(value, VariantConverter.toVariant(0, 9));
   }
   
   public static boolean isNonZeroFloat(float value) {
      return value != 0.0F;
   }
   
   public static int floatToInt(float value) {
      return Base64Codec.toInt(value);
   }
   
   public static ReferenceType parseSpanAlt(String value) {
      return ElementFactory2.parseTimeSpan(value);
   }
   
   public static DateTime dateDayMonth(DateTime value) {
      return new DateTime(0, value.getMonth(), value.getDay());
   }
   
   public static FixedDecimal parseDecimalName(String value) {
      return ElementFactory2.parseDecimal(value);
   }
   
   public static DateTime dateOnly(DateTime value) {
      return value.getDate();
   }
   
   public static String formatFloat(float value) {
      return ElementFactory2.formatSingle(value);
   }
   
   public static int doubleToInt(double value) {
      return Base64Codec.toInt(value);
   }
   
   public static DateTime parseDateValue(String value) {
      return ElementFactory2.toDateTime(value);
   }
   
   public static DateTime parseDateText(String value) {
      return ElementFactory2.toDateTime(value);
   }
   
   public static boolean isNonZeroDouble(double value) {
      return value != 0.0D;
   }
   
   public static String identityString(String value) {
      return value;
   }
   
   public static String formatDateTuple(DateTime value) {
      // Day, hour, minute and second become a four-part span; year and month are dropped before
      // formatting.
      return ElementFactory2.formatTimeSpan(new ReferenceType(value.getDay(), value.getHour(), value.getMinute(), value.getSecond()));
   }
   
   public static String formatDecimal(FixedDecimal value) {
      return ElementFactory2.formatDecimal(value.Clone());
   }
   
   public static float intToFloat(int value) {
      return Base64Codec.integerToFloat(value);
   }
   
   public static double parseDouble(String value) {
      return ElementFactory2.parseDouble(value);
   }
   
   public static DateTime parseDateName(String value) {
      return ElementFactory2.toDateTime(value);
   }
   
   public static int booleanToInt(boolean value) {
      return Base64Codec.booleanToIntValue(value);
   }
   
   public static int parseIntName(String value) {
      return ElementFactory2.parseInt32(value);
   }
   
   public static long floatToLong(float value) {
      return Base64Codec.floatToLong(value);
   }
   
   public static FixedDecimal parseDecimalAlt(String value) {
      return ElementFactory2.parseDecimal(value);
   }
   
   public static DateTime parseDateLiteral(String value) {
      return ElementFactory2.toDateTime(value);
   }
   
   public static long parseLongValue(String value) {
      // Parses with parseInt64 and then passes the result through toLongChecked with tag 10, while
      // parseLongName returns the parsed value without that second step.
      return VariantConverter.toLongChecked(ElementFactory2.parseInt64(value), 10);
   }
   
   public static String formatDecimalAlt(FixedDecimal value) {
      return ElementFactory2.formatDecimal(value.Clone());
   }
   
   public static String formatDay(DateTime value) {
      // The day of the month counts as a number of days, so day 5 formats as a span of five days.
      return ElementFactory2.formatTimeSpan(ReferenceType.fromDays(value.getDay()).Clone());
   }
   
   public static String formatLong(long value) {
      return ElementFactory2.formatInt64(value);
   }
   
   public static DateTime dateDayOnly(DateTime value) {
      return new DateTime(0, 0, value.getDay());
   }
   
   public static byte[] identityBytes(byte[] value) {
      return value;
   }
   
   public static String formatSpanString(String value) {
      return ElementFactory2.formatTimeSpan(ElementFactory2.parseTimeSpan(value).Clone());
   }
   
   public static String formatDateShort(DateTime value) {
      // Unlike formatDateTime, this passes a second argument from DecoderFactory to the formatter
      // as well as the clone.
      return ElementFactory2.formatDateTime(value.Clone(), DecoderFactory.decodeScrambled(""));
   }
   
   public static String formatDecimalB(FixedDecimal value) {
      return ElementFactory2.formatDecimal(value.Clone());
   }
   
   public static DateTime dateYearMonthB(DateTime value) {
      return new DateTime(value.getYear(), value.getMonth(), 0);
   }
   
   public static String formatInt(int value) {
      return ElementFactory2.formatInt32(value);
   }
   
   public static String bytesToString(byte[] value) {
      // Base64 encoding; stringToBytes and stringToByteArray are its decoding side.
      return Base64Codec.base64EncodeAll(value);
   }
   
   public static byte[] stringToBytes(String value) {
      return Base64Codec.base64Decode(value);
   }
   
   public static String identityName(String value) {
      return value;
   }
   
   public static float booleanToFloat(boolean value) {
      return Base64Codec.booleanToFloat(value);
   }
   
   public static String formatSpanB(ReferenceType value) {
      // Clone is taken here and again inside formatDuration, so the formatter gets a clone of a
      // clone.
      return formatDuration(value.Clone());
   }
   
   public static float longToFloat(long value) {
      return Base64Codec.longToFloat(value);
   }
   
   public static DateTime dateYearOnly(DateTime value) {
      return new DateTime(value.getYear(), 0, 0);
   }
   
   public static double decimalToDouble(FixedDecimal value) {
      return Base64Codec.decimalToDouble(value.Clone());
   }
   
   public static double booleanToDouble(boolean value) {
      return Base64Codec.booleanToDouble(value);
   }
   
   /**
    * Maps one int code to another using a fixed table, and any value not listed gives 0. For
    * example, 11 and every value from 31 to 39 give 12, while 45, 46 and 50 give 44. Values 40 and
    * 44 are not listed, so they give 0.
    */
   public static int intToIntCode(int value) {
      switch(value) {
      case 10:
         return 1;
      case 11:
         return 12;
      case 30:
         return 29;
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
      case 39:
         return 12;
      case 41:
         return 14;
      case 42:
         return 41;
      case 43:
         return 40;
      case 45:
         return 44;
      case 46:
         return 44;
      case 47:
         return 14;
      case 48:
         return 47;
      case 49:
         return 40;
      case 50:
         return 44;
      case 51:
         return 50;
      case 52:
         return 47;
      default:
         return 0;
      }
   }
   
   public static String formatDateWithCodeLong(DateTime value) {
      return ElementFactory2.formatDateTime(value.Clone());
   }
   
   public static int decimalToInt(FixedDecimal value) {
      return Base64Codec.decimalToIntRounded(value.Clone());
   }
   
   public static byte[] stringToByteArray(String value) {
      return Base64Codec.base64Decode(value);
   }
   
   public static DateTime dateYearOnlyB(DateTime value) {
      return new DateTime(value.getYear(), 0, 0);
   }
   
   public static long parseLongName(String value) {
      return ElementFactory2.parseInt64(value);
   }
   
   public static String formatMonth(DateTime value) {
      return ElementFactory2.formatTimeSpan(new ReferenceType(0, value.getMonth(), 0));
   }
   
   public static float parseFloat(String value) {
      return ElementFactory2.parseSingle(value);
   }
   
   public static String formatSpanC(ReferenceType value) {
      return formatSpan(value.Clone());
   }
   
   public static int longToInt(long value) {
      // Narrowing goes through the codec's checked conversion, not a plain Java cast.
      return Base64Codec.longToIntChecked(value);
   }
   
   public static long decimalToLong(FixedDecimal value) {
      return Base64Codec.decimalToLongChecked(value.Clone());
   }
   
   public static byte[] roundTripBytes(byte[] value) {
      // Encodes the bytes to Base64 and decodes them again, so the result goes through both codec
      // steps.
      return Base64Codec.base64Decode(Base64Codec.base64EncodeAll(value));
   }
   
   public static DateTime parseDateC(String value) {
      return ElementFactory2.toDateTime(value);
   }
   
   public static FixedDecimal floatToDecimal(float value) {
      return VariantConverter.toVariant(value, 13);
   }
   
   public static String bytesToText(byte[] value) {
      // Produces BinHex text, not the Base64 text that bytesToString produces.
      return ElementFactory2.encodeBinHex(value);
   }
}
