/*
 * Encodes and decodes base64 through java.util.Base64, decodes hex text, and converts objects
 * between boolean, integer, floating, Decimal and string forms. Every integer conversion from an
 * Object goes through toLongChecked, which maps the value to a long by its runtime type and then
 * throws ArithmeticException if it falls outside the target range. Alias methods such as encode,
 * decode, toInt and toText only forward to these core methods. changeType picks a conversion from
 * the Java class that a TypeDescriptor names. There is no shared state, and every method is
 * static.
 */
package com.aspose.email.internal.numerics;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.Locale;

/// <summary>
/// Conversions of .NET System.Convert: base64 and hex text, and values between the base types
/// (strings parse with the invariant culture; doubles round half to even when made integers).
/// </summary>
public final class Base64Utils {
    private Base64Utils() {
    }

    // ---- base64 and hex

    public static String toBase64String(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    /// <summary>options 1 = InsertLineBreaks (76 characters a line, CRLF).</summary>
    public static String toBase64String(byte[] data, int options) {
        // Any other options value, 0 included, gives the single-line standard encoding.
        if (options == 1) {
            // The MIME encoder breaks the output into lines of at most 76 characters joined by CR
            // LF, with no separator after the last line; e.g. 100 bytes give 136 characters, split
            // as 76 then 60.
            return Base64.getMimeEncoder(76, new byte[]{'\r', '\n'}).encodeToString(data);
        }
        return toBase64String(data);
    }

    public static String toBase64String(byte[] data, int offset, int length) {
        // Copies the slice data[offset, offset + length) and encodes only that; e.g. offset 2 and
        // length 3 encode bytes 2, 3 and 4.
        return Base64.getEncoder().encodeToString(java.util.Arrays.copyOfRange(data, offset, offset + length));
    }

    public static String encode(byte[] data) {
        return toBase64String(data);
    }

    public static String toBase64(byte[] data) {
        return toBase64String(data);
    }

    /// <summary>Decodes base64 text; white space inside is skipped, as in .NET.</summary>
    public static byte[] fromBase64String(String s) {
        // Drops space, tab, CR and LF before decoding, because the basic decoder rejects any
        // character outside the base64 alphabet; only these four characters are removed.
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                sb.append(c);
            }
        }
        try {
            return Base64.getDecoder().decode(sb.toString());
        } catch (IllegalArgumentException e) {
            // Rethrows the decoder's failure (an illegal character or a bad final group) with the
            // .NET message, keeping the original as the cause.
            throw new IllegalArgumentException("The input is not a valid Base-64 string.", e);
        }
    }

    public static byte[] decode(String s) {
        return fromBase64String(s);
    }

    public static byte[] fromBase64(String s) {
        return fromBase64String(s);
    }

    public static byte[] decodeBase64(String s) {
        return fromBase64String(s);
    }

    /// <summary>Hex text (two digits a byte) to bytes.</summary>
    public static byte[] decodeHex(String s) {
        // length / 2 rounds down, so with an odd length the last digit is never read; e.g. "ABC"
        // gives the single byte 0xAB.
        byte[] result = new byte[s.length() / 2];
        for (int i = 0; i < result.length; i++) {
            // Each pair parses as 0 to 255 and the cast keeps the low 8 bits, so "FF" becomes -1
            // as a signed byte; a non-hex pair throws NumberFormatException.
            result[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    public static byte charToByte(char c) {
        return (byte) c;
    }

    // ---- to boolean

    public static boolean toBoolean(Object value) {
        if (value == null) {
            // A null value counts as false instead of throwing.
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return parseBoolean((String) value);
        }
        if (value instanceof Number) {
            // Any nonzero number is true; NaN also compares unequal to 0, so it gives true.
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof Decimal) {
            // Decimal does not extend Number, so it needs its own test; signum ignores scale, so
            // 0.00 is false.
            return ((Decimal) value).toBigDecimal().signum() != 0;
        }
        throw new ClassCastException("Invalid cast from '" + value.getClass().getName() + "' to 'Boolean'.");
    }

    public static boolean toBoolean(long value) {
        return value != 0;
    }

    public static boolean toBoolean(byte value) {
        return value != 0;
    }

    public static boolean toBoolean(String value) {
        // null gives false here, whereas parseBoolean would throw on the trim.
        return value != null && parseBoolean(value);
    }

    public static boolean parseBoolean(String value) {
        // Only the words true and false are accepted, in any case, after trimming; text such as
        // "1" or "yes" throws.
        String v = value.trim();
        if ("true".equalsIgnoreCase(v)) {
            return true;
        }
        if ("false".equalsIgnoreCase(v)) {
            return false;
        }
        throw new IllegalArgumentException("String '" + value + "' was not recognized as a valid Boolean.");
    }

    public static int booleanToInt(Boolean value) {
        // null counts as false.
        return value != null && value ? 1 : 0;
    }

    public static long booleanToInt64(Boolean value) {
        return booleanToInt(value);
    }

    // ---- to numbers

    private static long toLongChecked(Object value, long min, long max, String type) {
        // Double, Float and Decimal are tested before the generic Number branch because they need
        // rounding, which that branch would not do; the range check runs once, after every branch.
        long result;
        if (value == null) {
            // null converts to 0 without the range check; 0 lies inside every range the callers
            // pass.
            return 0;
        }
        if (value instanceof Boolean) {
            result = ((Boolean) value) ? 1 : 0;
        } else if (value instanceof Character) {
            // A char converts to its UTF-16 code unit, 0 to 65535.
            result = (Character) value;
        } else if (value instanceof String) {
            // Only whole-number text is accepted after trimming; "1.5" or a value beyond long
            // throws NumberFormatException rather than the range error.
            result = Long.parseLong(((String) value).trim());
        } else if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            // Math.rint rounds half to even: 2.5 gives 2, 3.5 gives 4 and -2.5 gives -2. The cast
            // sends values beyond long to Long.MIN_VALUE or MAX_VALUE, and NaN to 0.
            result = (long) Math.rint(d);
        } else if (value instanceof Decimal) {
            // Decimal rounds the same way, half to even, so 2.5 gives 2 and 3.5 gives 4.
            result = ((Decimal) value).toBigDecimal().setScale(0, java.math.RoundingMode.HALF_EVEN).longValue();
        } else if (value instanceof Number) {
            // Other Number types such as Integer, Long and Short convert through longValue.
            result = ((Number) value).longValue();
        } else if (value instanceof Enum) {
            // An enum converts to its ordinal, its position in declaration order.
            result = ((Enum<?>) value).ordinal();
        } else {
            throw new ClassCastException("Invalid cast from '" + value.getClass().getName() + "' to '" + type + "'.");
        }
        // e.g. toInt32 of 3000000000L fails here with ArithmeticException, and toByte of -1 fails
        // because the byte range is 0 to 255.
        if (result < min || result > max) {
            throw new ArithmeticException("Value was either too large or too small for " + type + ".");
        }
        return result;
    }

    public static int toInt32(Object value) {
        // The narrowing cast loses nothing, because the range check has already held the value
        // within int.
        return (int) toLongChecked(value, Integer.MIN_VALUE, Integer.MAX_VALUE, "an Int32");
    }

    public static int toInt32(String value) {
        return toInt32((Object) value);
    }

    public static int toInt32(int value) {
        return value;
    }

    public static int toInt32(long value) {
        return toInt32(Long.valueOf(value));
    }

    public static int toInt32(double value) {
        return toInt32(Double.valueOf(value));
    }

    public static int toInt32(boolean value) {
        return value ? 1 : 0;
    }

    /// <summary>.NET Convert.ToInt32(string, fromBase), base 2, 8, 10 or 16.</summary>
    public static int toInt32(String value, int fromBase) {
        // Trims the text and strips a 0x or 0X prefix only in base 16. It parses as long before
        // narrowing, so "FFFFFFFF" in base 16 gives -1, its two's-complement reading.
        String v = value.trim();
        if (fromBase == 16 && (v.startsWith("0x") || v.startsWith("0X"))) {
            v = v.substring(2);
        }
        return (int) Long.parseLong(v, fromBase);
    }

    public static int toInt(Object value) {
        return toInt32(value);
    }

    public static int parseInt(String value) {
        return toInt32(value);
    }

    public static int parseInteger(String value) {
        return toInt32(value);
    }

    public static short toInt16(Object value) {
        return (short) toLongChecked(value, Short.MIN_VALUE, Short.MAX_VALUE, "an Int16");
    }

    public static short toInt16(boolean value) {
        return (short) (value ? 1 : 0);
    }

    public static long toInt64(Object value) {
        return toLongChecked(value, Long.MIN_VALUE, Long.MAX_VALUE, "an Int64");
    }

    public static long toInt64(String value, int fromBase) {
        // Unlike the base-aware toInt32, no 0x prefix is removed here.
        return Long.parseLong(value.trim(), fromBase);
    }

    public static int toUInt16(Object value) {
        // Returned as int because Java's only unsigned 16-bit type is char; the accepted range is
        // 0 to 65535.
        return (int) toLongChecked(value, 0, 0xFFFF, "a UInt16");
    }

    public static long toUInt32(Object value) {
        // Returned as long so that values up to 4294967295 stay positive.
        return toLongChecked(value, 0, 0xFFFFFFFFL, "a UInt32");
    }

    public static byte toByte(Object value) {
        // The range is checked as unsigned, 0 to 255, and the cast then gives a signed Java byte,
        // so 200 comes back as -56.
        return (byte) toLongChecked(value, 0, 255, "an unsigned byte");
    }

    public static byte parseByte(String value, int fromBase) {
        // Parses as int and keeps the low 8 bits, so "FF" in base 16 gives -1.
        return (byte) Integer.parseInt(value.trim(), fromBase);
    }

    public static char toChar(Object value) {
        // A one-character string is taken as that character; any other string goes through
        // toLongChecked as a number, so "65" gives 'A'.
        if (value instanceof String && ((String) value).length() == 1) {
            return ((String) value).charAt(0);
        }
        return (char) toLongChecked(value, 0, 0xFFFF, "a Char");
    }

    public static double toDouble(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof String) {
            // Double.parseDouble also accepts forms such as "1e3" and "NaN".
            return Double.parseDouble(((String) value).trim());
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof Decimal) {
            return ((Decimal) value).doubleValue();
        }
        // Any type that is none of the above, a Character for example, reaches this cast and
        // throws ClassCastException.
        return ((Number) value).doubleValue();
    }

    public static float toSingle(Object value) {
        // Narrows the double result, so values beyond the float range become infinity.
        return (float) toDouble(value);
    }

    public static Decimal toDecimal(Object value) {
        if (value == null) {
            // null gives zero.
            return new Decimal();
        }
        if (value instanceof Decimal) {
            return (Decimal) value;
        }
        if (value instanceof String) {
            return Decimal.parse((String) value);
        }
        if (value instanceof Double || value instanceof Float) {
            // BigDecimal.valueOf goes through the double's shortest decimal text, so 0.1 becomes
            // exactly 0.1 rather than its binary expansion.
            return new Decimal(BigDecimal.valueOf(((Number) value).doubleValue()));
        }
        if (value instanceof Boolean) {
            return new Decimal(((Boolean) value) ? 1L : 0L);
        }
        // Remaining numbers convert through longValue, dropping any fraction; a value that is not
        // a Number throws ClassCastException here.
        return new Decimal(((Number) value).longValue());
    }

    /// <summary>.NET Convert.ChangeType to a base type.</summary>
    public static Object changeType(Object value, TypeDescriptor type) {
        Class<?> c = type.toJavaClass();
        // Primitive classes such as int.class never match isInstance, so a boxed Integer asked for
        // as int.class still goes through toInt32.
        if (value == null || c.isInstance(value)) {
            return value;
        }
        if (c == String.class) {
            return convertToString(value);
        }
        if (c == Integer.class || c == int.class) {
            return toInt32(value);
        }
        if (c == Long.class || c == long.class) {
            return toInt64(value);
        }
        if (c == Short.class || c == short.class) {
            return toInt16(value);
        }
        if (c == Byte.class || c == byte.class) {
            return toByte(value);
        }
        if (c == Boolean.class || c == boolean.class) {
            return toBoolean(value);
        }
        if (c == Double.class || c == double.class) {
            return toDouble(value);
        }
        if (c == Float.class || c == float.class) {
            return toSingle(value);
        }
        if (c == Decimal.class) {
            return toDecimal(value);
        }
        // Any other target class, char included, throws.
        throw new ClassCastException("Invalid cast from '" + value.getClass().getName() + "' to '" + c.getName() + "'.");
    }

    // ---- to text

    public static String convertToString(Object value) {
        if (value == null) {
            // null becomes the empty string.
            return "";
        }
        if (value instanceof Boolean) {
            // Booleans print capitalized, as BoolConverter.format does; every other value uses its
            // own toString.
            return ((Boolean) value) ? "True" : "False";
        }
        return value.toString();
    }

    public static String toText(Object value) {
        return convertToString(value);
    }

    public static String toInvariantString(Object value) {
        return convertToString(value);
    }

    /// <summary>.NET Convert.ToString(value, toBase), base 2, 8, 10 or 16 (lower-case hex).</summary>
    public static String toRadixString(int value, int toBase) {
        // Base 10 keeps the sign. Other bases write the 32-bit two's-complement pattern, so -1
        // gives "ffffffff" in base 16 and thirty-two 1s in base 2.
        if (toBase == 10) {
            return Integer.toString(value);
        }
        return Integer.toUnsignedString(value, toBase).toLowerCase(Locale.ROOT);
    }

    /// <summary>.NET Convert.ChangeType with a format provider (the conversions to base types here need none).</summary>
    public static Object changeType(Object value, TypeDescriptor type, com.aspose.email.system.IFormatProvider provider) {
        // The provider is not used.
        return changeType(value, type);
    }
}
