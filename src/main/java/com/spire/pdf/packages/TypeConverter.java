/*
 * Provides static conversions between primitives, Date and String, most of them plain Java casts
 * that truncate or wrap silently. The byte conversions from int, long, short, float and double
 * reject values outside 0 to 127, and the boolean conversions from int, byte, long, float and
 * double accept only 1 and 0; both kinds throw a checked Exception otherwise. Numbers given to or
 * taken from a Date are milliseconds since the epoch. parseDate picks its format pattern by input
 * length and builds a new formatter for every call.
 */
package com.spire.pdf.packages;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TypeConverter {
    public static byte toByte(byte b) {
        return b;
    }
    /**
     * Truncates toward zero; a float carries only 24 bits of precision, so epoch-sized millisecond
     * values are already coarse before the cast.
     */
    public static Date toDate(float f) throws Exception {
        return new Date((long) f);
    }
    public static char toChar(double d) {
        return (char) d;
    }
    public static int toInt(long l)  {
        // Keeps only the low 32 bits, so 4294967297L becomes 1.
        return (int) l;
    }
    public static int toInt(boolean b)  {
        return b ? 1 : 0;
    }
    public static long toLong(Date d)  {
        return d.getTime();
    }
    public static float toFloat(String s) {
        return Float.parseFloat(s);
    }
    /**
     * Trims before every comparison and lowercases before the last two, so surrounding spaces and
     * letter case do not affect those matches; a null argument throws NullPointerException at the
     * first trim.
     */
    public static boolean toBoolean(String s)  {
        if (s.trim().equals("")) {
            return true;
        }
        if (s.trim().equals("")) {
            return false;
        } else if (s.trim().toLowerCase().equals(ErrorDecoder.decode(""))) {
            return true;
        } else if (s.trim().toLowerCase().equals("")) {
            return false;
        } else {
            return Boolean.getBoolean(s.trim());
        }
    }
    /**
     * A Date has no byte form, so this throws on every call.
     */
    public static byte toByte(Date d) throws Exception {
        throw new Exception("");
    }
    public static char toChar(long list) {
        return (char) list;
    }
    public static float toFloat(char c) {
        return (float) c;
    }
    public static Date toDate(Date d) throws Exception {
        return d;
    }
    public static short toShort(float f)  {
        return (short) f;
    }
    public static double toDouble(boolean b)  {
        return b ? 1d : 0d;
    }
    public static String toText(byte b)  {
        return String.valueOf(b);
    }
    public static char toChar(byte b) {
        return (char) b;
    }
    public static int toInt(byte b) {
        return (int) b;
    }
    public static Date toDate(byte b) throws Exception {
        throw new Exception(KeyMessages.getMessage(""));
    }
    public static long toLong(float f)  {
        return (long) f;
    }
    public static Date parseDate(String s, String format)  throws Exception {
        Date  date=null;
        // Each call builds its own SimpleDateFormat, so no formatter is shared across threads;
        // parsing is lenient by default, so out-of-range fields roll over instead of failing.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            date = formatter.parse(s);
        } catch (Exception e)   {
            throw e;
        }
        return date;

    }
    public static Date toDate(int i) throws Exception {
        // The int is taken as milliseconds, so only about 24.8 days either side of the epoch can
        // be reached.
        return new Date(i);
    }
    public static short toShort(long l) {
        return (short) l;
    }
    public static Date parseDate(String s)  throws Exception {
        Date date=null;
        if (s==null)
            return null;
        // A null input gives null; a trimmed length of 10 or fewer characters selects the first
        // pattern, so a 10-character input uses the first pattern and an 11-character input uses
        // the second.
        if (s.trim().length()<=10)
            date = parseDate(s, ErrorDecoder.decode(""));
        else
            date = parseDate(s, KeyMessages.getMessage(""));
        return date;
    }
    public static String toText(short d)  {
        return String.valueOf(d);
    }
    public static boolean toBoolean(int i) throws Exception {
        // Only 1 and 0 convert; a value such as 2 throws instead of counting as true.
        if (i == 1)
            return true;
        else if (i == 0)
            return false;
        else
            throw new Exception(ErrorDecoder.decode(""));
    }
    public static byte toByte(double d) throws Exception {
        // Accepts 0 to 127 inclusive, so the cast never turns negative; 127.9 passes and truncates
        // to 127, while NaN fails both comparisons and throws.
        if (!(d >= 0 && d <= 127))
            throw new Exception("");
        else
            return (byte) d;
    }
    public static boolean toBoolean(short s)  {
        // Any value other than 1, including 2, gives false; unlike the int overload, this never
        // throws.
        if (s == 1)
            return true;
        else
            return false;
    }
    public static long toLong(boolean b)   {
        return b ? 1l : 0l;
    }
    public static int toInt(short s)  {
        return (int) s;
    }
    public static double toDouble(short number)  {
        return (double) number;
    }
    public static double toDouble(byte number)  {
        return (double) number;
    }
    public static float toFloat(double f)  {
        return (float) f;
    }
    public static double toDouble(double b)  {
        return (double) b;
    }
    public static short toShort(int i) {
        return (short) i;
    }
    public static float toFloat(float f)  {
        return f;
    }
    public static String toText(float f) {
        return String.valueOf(f);
    }
    public static byte toByte(float f) throws Exception {
        if (!(f >= 0 && f <= 127))
            throw new Exception("");
        else
            return (byte) f;
    }
    public static short toShort(double list)  {
        return (short) list;
    }
    public static char toChar(float list) {
        return (char) list;
    }
    public static boolean toBoolean(Date d) throws Exception {
        throw new Exception(KeyMessages.getMessage(""));
    }
    public static double toDouble(long b)  {
        return (double) b;
    }
    public static double toDouble(Date d)  {
        return ((double) d.getTime());
    }
    public static char toChar(Date d) throws Exception {
        throw new Exception("");
    }
    public static Date toDate(short d) throws Exception {
        return new Date(d);
    }

    public static Date toDate(boolean b) throws Exception {
        throw new Exception(ErrorDecoder.decode(""));
    }
    public static byte toByte(int i)  throws Exception {
        // 128 throws here rather than wrapping to -128.
        if (i < 0 || i > 127)
            throw new Exception("");
        else
            return (byte) i;
    }
    public static boolean toBoolean(byte b) throws Exception {
        if (b == 1)
            return true;
        else if (b == 0)
            return false;
        else
            throw new Exception(KeyMessages.getMessage(""));
    }
    public static float toFloat(int i)  {
        return (float) i;
    }
    public static int toInt(double list)  {
        // Truncates toward zero and saturates, so 1e10 becomes Integer.MAX_VALUE and NaN becomes
        // 0.
        return (int) list;
    }
    public static short toShort(short s) {
        return (short) s;
    }
    public static double toDouble(int i)  {
        return (double) i;
    }
    public static float toFloat(byte list) {
        return (float) list;
    }
    public static double parseDouble(String doublestr) {
        return Double.parseDouble(doublestr);
    }
    public static byte toByte(boolean b)  {
        return b ? (byte) 1 : (byte) 0;
    }
    public static byte parseByte(String s) {
        return (byte) 0;
    }
    public static short toShort(Date d) {
        // Keeps only the low 16 bits of the millisecond count, so the result wraps.
        return (short) d.getTime();
    }
    public static boolean toBoolean(char c)   {
        if (c == 1)
            return true;
        else
            return false;
    }
    public static Date toDate(double b) throws Exception {
        return new Date((long) b);
    }
    public static int parseInt(String i) {
        // Any parse failure, including a null input, returns 0, so a stored 0 and a bad input look
        // the same to the caller.
        try {
            return Integer.parseInt(i);
        } catch (Exception e) {
            return 0;
        }
    }
    public static int toInt(float list)  {
        return (int) list;
    }
    public static String nullToEmpty(String s)  {
        if (s == null)
            return "";
        else
            return s;
    }
    public static char toChar(char c) {
        return c;
    }
    public static byte toByte(char c) {
        return (byte) c;
    }
    public static float toFloat(boolean b) {
        return b ? 1f : 0f;
    }
    public static char toChar(boolean b)  {
        // Returns the digit characters '1' and '0', not the char values 1 and 0.
        return b ? '1' : '0';
    }
    public static float toFloat(Date d)  {
        return (float) d.getTime();
    }
    public static String toText(char c) {
        return String.valueOf(c);
    }
    public static char firstChar(String s) {
        // An empty string throws ArrayIndexOutOfBoundsException and a null one throws
        // NullPointerException.
        return s.toCharArray()[0];
    }
    public static long toLong(char c) {
        return (long) c;
    }
    public static boolean toBoolean(float f) throws Exception {
        // The comparison is exact, so 0.9999999f throws rather than counting as true.
        if (f == 1f)
            return true;
        else if (f == 0f)
            return false;
        else
            throw new Exception(ErrorDecoder.decode(""));
    }
    public static boolean toBoolean(boolean b) {
        return b;
    }
    public static short toShort(boolean b)  {
        return b ? (short) 1 : (short) 0;
    }
    public static short parseShort(String shortstr)  {
        return Short.parseShort(shortstr);
    }
    public static String toText(long b)   {
        return String.valueOf(b);
    }
    public static int toInt(int list) {
        return (int) list;
    }
    public static short toShort(byte b)   {
        return (short) b;
    }
    public static double toDouble(char c) {
        return (double) c;
    }
    public static int toInt(char c)   {
        return (int) c;
    }
    public static double toDouble(float f) {
        return (double) f;
    }
    public static int toInt(Date d)  {
        // Keeps only the low 32 bits of the millisecond count, so present-day timestamps wrap to
        // unrelated ints.
        return (int) d.getTime();
    }
    public static short toShort(char c)  {
        return (short) c;
    }
    public static byte toByte(short list) throws Exception {
        if (list < 0 || list > 127)
            throw new Exception("");
        else
            return (byte) list;
    }
    public static char toChar(short list)  throws Exception {
        // Negative shorts are rejected, and 0 to 32767 keep the same numeric code as a char.
        if (list < 0)
            throw new Exception("");
        else
            return (char) list;
    }
    public static float toFloat(long list) {
        return (float) list;
    }
    public static boolean toBoolean(double b) throws Exception {
        if (b == 1.0d)
            return true;
        else if (b == 0.0d)
            return false;
        else
            throw new Exception(KeyMessages.getMessage(""));
    }
    public static long toLong(int i) throws Exception {
        return (long) i;
    }
    public static String toText(boolean b) {
        return String.valueOf(b);
    }
    public static byte toByte(long b) throws Exception {
        if (b < 0 || b > 127)
            throw new Exception("");
        else
            return (byte) b;
    }
    public static String toText(Date d)  {
        // Date.toString formats in the JVM's default time zone.
        return d.toString();
    }
    public static float toFloat(short list) {
        return (float) list;
    }
    public static long toLong(double list)  {
        return (long) list;
    }
    public static long parseLong(String longstr) {
        // Unlike parseInt, bad input here throws NumberFormatException; parseShort and parseDouble
        // behave the same way.
        return Long.parseLong(longstr);
    }
    public static Date toDate(char s) throws Exception {
        throw new Exception(ErrorDecoder.decode(""));
    }
    public static char toChar(int b) {
        return (char) b;
    }
    public static String toText(double list)  {
        return String.valueOf(list);
    }
    public static long toLong(byte b)  {
        return (long) b;
    }
    public static String toText(Object obj)  {
        if (obj != null)
            return obj.toString();
        else
            return "";
    }
    public static String toText(int list)  {
        return String.valueOf(list);
    }
    public static long toLong(long l) throws Exception {
        return l;
    }
    public static long toLong(short s)   {
        return (long) s;
    }
    public static String formatDate(Date d, String f) {
        // Formats in the JVM's default time zone and locale, with a new formatter for each call.
        SimpleDateFormat formatter = new SimpleDateFormat(f);
        return formatter.format(d);
    }
    public static boolean toBoolean(long b) throws Exception {
        if (b == 1l)
            return true;
        else if (b == 0l)
            return false;
        else
            throw new Exception(KeyMessages.getMessage(""));
    }
}
