package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import java.util.Base64;

/**
 * Conversions between base types with the .NET meaning: a null object or string converts to
 * zero (or false, or the empty string), numbers convert to integers by rounding halves to the
 * even neighbour and fail when out of range, and byte arrays convert to and from base64 text.
 */
public final class Base64Codec {
    /**
     * Private so the class is used only through its static methods.
     */
    private Base64Codec() {
    }

    // base64

    public static String base64EncodeAll(byte[] value) {
        // Null is rejected here, unlike the text-to-number methods below, which map null to zero.
        if (value == null) {
            throw new NullArgumentException("value");
        }
        return Base64.getEncoder().encodeToString(value);
    }

    public static String base64EncodeRange(byte[] value, int offset, int length) {
        if (value == null) {
            throw new NullArgumentException("value");
        }
        // Written as offset > value.length - length so that offset + length cannot overflow int;
        // with length 10 and an 8-byte array, 8 - 10 = -2 and offset 0 fails.
        if (offset < 0 || length < 0 || offset > value.length - length) {
            throw new ArgumentOutOfRangeException2("offset");
        }
        // The range is copied out because encodeToString encodes a whole array.
        byte[] part = new byte[length];
        System.arraycopy(value, offset, part, 0, length);
        return Base64.getEncoder().encodeToString(part);
    }

    public static String encode(byte[] value) {
        return base64EncodeAll(value);
    }

    /** The bytes of base64 text; white space in the text is skipped. */
    public static byte[] base64Decode(String value) {
        if (value == null) {
            throw new NullArgumentException("value");
        }
        try {
            // White space is stripped first because the basic decoder rejects any character
            // outside the base64 alphabet, line breaks included.
            return Base64.getDecoder().decode(value.replaceAll("\\s+", ""));
        } catch (IllegalArgumentException e) {
            // A bad character or bad padding surfaces from the decoder as IllegalArgumentException
            // and is rethrown in the .NET form.
            throw new FormatException2("The input is not a valid Base-64 string.");
        }
    }

    public static byte[] decode(String value) {
        return base64Decode(value);
    }

    // strings to numbers

    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // Trimming allows surrounding blanks, and a leading + or - sign is accepted. A decimal
            // beyond int range, such as "3000000000", also raises NumberFormatException and so is
            // reported as a format error.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new FormatException2("Input string was not in a correct format.");
        }
    }

    public static int stringToInt(String value) {
        return parseInt(value);
    }

    /** The character code written in decimal digits; it must be a UTF-16 code unit (0 to 65535). */
    public static int toCharCode(String value) {
        // A null string parses to 0 and passes. "65536" and "-1" both fail the range check.
        int code = parseInt(value);
        if (code < 0 || code > 0xFFFF) {
            throw new MathOverflowException("Value was either too large or too small for a character.");
        }
        return code;
    }

    /** The character code of the number; it must be a UTF-16 code unit (0 to 65535). */
    public static int longToCharCode(Long value) {
        // A null Long counts as code 0 rather than failing on unboxing.
        long code = value == null ? 0L : value;
        if (code < 0 || code > 0xFFFF) {
            throw new MathOverflowException("Value was either too large or too small for a character.");
        }
        return (int) code;
    }

    /** The number in the given base (2, 8, 10 or 16); in bases other than 10 all 32 bits are the value. */
    public static int parseIntChecked(String value, int radix) {
        if (value == null) {
            return 0;
        }
        try {
            // Outside base 10 the text is read unsigned, so "FFFFFFFF" in base 16 yields -1. A
            // leading minus sign makes parseUnsignedInt throw, which is reported as a format
            // error.
            return radix == 10 ? Integer.parseInt(value.trim()) : Integer.parseUnsignedInt(value.trim(), radix);
        } catch (NumberFormatException e) {
            throw new FormatException2("Could not find any recognizable digits.");
        }
    }

    public static int parseIntFromString(String value, int radix) {
        return parseIntChecked(value, radix);
    }

    /** The number in the given base (2, 8, 10 or 16); in bases other than 10 all 64 bits are the value. */
    public static long parseLongRadix(String value, int radix) {
        if (value == null) {
            return 0L;
        }
        try {
            // The same unsigned reading applies in 64 bits, so "FFFFFFFFFFFFFFFF" in base 16
            // yields -1L.
            return radix == 10 ? Long.parseLong(value.trim()) : Long.parseUnsignedLong(value.trim(), radix);
        } catch (NumberFormatException e) {
            throw new FormatException2("Could not find any recognizable digits.");
        }
    }

    public static float stringToFloat(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            // Float.parseFloat also accepts "NaN", "Infinity" and a trailing f or d suffix.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            throw new FormatException2("Input string was not in a correct format.");
        }
    }

    public static double parseDouble(String value) {
        return Converters.parseDouble(value);
    }

    // numbers

    public static String integerToString(int value) {
        return Integer.toString(value);
    }

    public static String shortToStringDefault(short value) {
        return Short.toString(value);
    }

    public static int identityInt(int value) {
        return value;
    }

    public static float doubleToFloat(double value) {
        return (float) value;
    }

    public static double floatToDouble(float value) {
        return value;
    }

    public static int toInt(double value) {
        // The range check applies to the rounded value, not the input. The NaN test is needed
        // because every comparison with NaN is false, so NaN would pass both bounds and cast to 0.
        double rounded = MathExtensions.roundHalfEven(value);
        if (Double.isNaN(rounded) || rounded < Integer.MIN_VALUE || rounded > Integer.MAX_VALUE) {
            throw new MathOverflowException("Value was either too large or too small for an Int32.");
        }
        return (int) rounded;
    }

    public static long doubleToLong(double value) {
        double rounded = MathExtensions.roundHalfEven(value);
        // The literal equals 2^63, since Long.MAX_VALUE has no exact double. A test of rounded >
        // Long.MAX_VALUE would promote the bound to 2^63 and let 2^63 itself through.
        if (Double.isNaN(rounded) || rounded < Long.MIN_VALUE || rounded >= 9.223372036854775807E18) {
            throw new MathOverflowException("Value was either too large or too small for an Int64.");
        }
        return (long) rounded;
    }

    public static short floatToShort(float value) {
        // The float is widened to double before rounding and checking.
        double rounded = MathExtensions.roundHalfEven(value);
        if (Double.isNaN(rounded) || rounded < Short.MIN_VALUE || rounded > Short.MAX_VALUE) {
            throw new MathOverflowException("Value was either too large or too small for an Int16.");
        }
        return (short) rounded;
    }

    public static byte integerToByteChecked(int value) {
        // Only 0 to 255 pass. The returned byte is signed, so 200 comes back as -56 and reads as
        // 200 again with value & 0xFF.
        if (value < 0 || value > 255) {
            throw new MathOverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) value;
    }

    // objects

    public static String objectToString(Object value) {
        return value == null ? "" : value.toString();
    }

    public static boolean objectToBoolean(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String s = ((String) value).trim();
            // Only "true" or "false" are accepted, case-insensitively after trimming; text such as
            // "1" or "yes" throws.
            if (s.equalsIgnoreCase("true")) {
                return true;
            }
            if (s.equalsIgnoreCase("false")) {
                return false;
            }
            throw new FormatException2("String was not recognized as a valid Boolean.");
        }
        return toDoubleValue(value) != 0;
    }

    public static double objectToDoubleDefault(Object value) {
        return value == null ? 0d : toDoubleValue(value);
    }

    public static float objectToFloatDefault(Object value) {
        return value == null ? 0f : (float) toDoubleValue(value);
    }

    public static byte objectToByteValue(Object value) {
        if (value == null) {
            return 0;
        }
        // Integral Number types are taken exactly with longValue. Float, Double and non-numbers
        // are rounded, so Double 254.6 gives 255 and Integer 300 fails.
        double d = value instanceof Number && !(value instanceof Float || value instanceof Double)
                ? ((Number) value).longValue() : MathExtensions.roundHalfEven(toDoubleValue(value));
        if (d < 0 || d > 255) {
            throw new MathOverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (int) d;
    }

    // more numbers

    public static double integerToDouble(int value) {
        return value;
    }

    public static float integerToFloat(int value) {
        return value;
    }

    public static double longToDouble(long value) {
        return value;
    }

    public static float longToFloat(long value) {
        return value;
    }

    public static int longToIntChecked(long value) {
        // The value is narrowed only after the check, so the cast below cannot wrap.
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            throw new MathOverflowException("Value was either too large or too small for an Int32.");
        }
        return (int) value;
    }

    public static int floatToIntRounded(float value) {
        // The float widens to double and takes the rounding and range rules of toInt.
        return toInt(value);
    }

    public static long floatToLong(float value) {
        return doubleToLong(value);
    }

    public static FixedDecimal booleanToDecimal(boolean value) {
        return value ? FixedDecimal.ONE : FixedDecimal.ZERO;
    }

    public static long booleanToLongFlag(boolean value) {
        return value ? 1L : 0L;
    }

    public static int booleanToIntValue(boolean value) {
        return value ? 1 : 0;
    }

    public static float booleanToFloat(boolean value) {
        return value ? 1f : 0f;
    }

    public static double booleanToDouble(boolean value) {
        return value ? 1d : 0d;
    }

    public static float decimalToFloat(FixedDecimal value) {
        return FixedDecimal.toSingle(value);
    }

    public static double decimalToDouble(FixedDecimal value) {
        return FixedDecimal.castToDouble(value);
    }

    /** The decimal rounded to the nearest integer, halves to the even one; fails out of range. */
    public static int decimalToIntRounded(FixedDecimal value) {
        // The value is rounded to zero decimal places before the checked conversion, so the range
        // check sees the integer result.
        return FixedDecimal.toInt32Checked(FixedDecimal.roundTo(value, 0, (short) 0));
    }

    public static long decimalToLongChecked(FixedDecimal value) {
        return FixedDecimal.toInt64Exact(FixedDecimal.roundTo(value, 0, (short) 0));
    }

    // strings in other bases

    /** The number written in base 2, 8, 10 or 16; in base 16 all 16 digits give a negative number as two's complement. */
    public static long parseLongFromString(String value, int radix) {
        if (value == null) {
            return 0L;
        }
        String digits = value.trim();
        // The 0x prefix is dropped only in base 16, so "0xFF" gives 255; in other bases a prefix
        // is a format error.
        if (radix == 16 && (digits.startsWith("0x") || digits.startsWith("0X"))) {
            digits = digits.substring(2);
        }
        try {
            // As in parseLongRadix, non-decimal digits are read unsigned.
            return radix == 10 ? Long.parseLong(digits) : Long.parseUnsignedLong(digits, radix);
        } catch (NumberFormatException e) {
            throw new FormatException2("Could not find any recognizable digits.");
        }
    }

    /** The number written in base 2, 8, 10 or 16; outside base 10 a negative number is written as its two's complement. */
    public static String intToRadixString(int value, int radix) {
        switch (radix) {
            case 2:
                // Negative numbers print all 32 bits, so -1 gives 32 ones in base 2 and "ffffffff"
                // in base 16, with lowercase hex digits.
                return Integer.toBinaryString(value);
            case 8:
                return Integer.toOctalString(value);
            case 10:
                return Integer.toString(value);
            case 16:
                return Integer.toHexString(value);
            default:
                // Other bases fail with the plain Java exception, not one of the .NET-style ones.
                throw new IllegalArgumentException("Invalid Base.");
        }
    }

    /** A colour component as CSS writes it, a number or a percentage, as 0 to 255. */
    public static int parseComponent(String value) {
        String text = value.trim();
        double component;
        try {
            if (text.endsWith("%")) {
                // A percentage is scaled to 255. For example, "50%" gives 127.5, which Math.round
                // makes 128.
                component = Double.parseDouble(text.substring(0, text.length() - 1).trim()) * 255d / 100d;
            } else {
                component = Double.parseDouble(text);
            }
        } catch (NumberFormatException e) {
            throw new FormatException2("Input string was not in a correct format.");
        }
        // Out-of-range numbers are clamped, not rejected, so "300" gives 255 and "-5" gives 0.
        return (int) Math.max(0, Math.min(255, Math.round(component)));
    }

    // more objects

    public static long objectToLongValue(Object value) {
        return value == null ? 0L : toLongChecked(value, Long.MIN_VALUE, Long.MAX_VALUE, "Int64");
    }

    public static long objectToLongDefault(Object value) {
        return objectToLongValue(value);
    }

    /** An unsigned 32-bit value (0 to 4294967295) in a long. */
    public static long objectToUnsignedLong(Object value) {
        // The unsigned range is held in a long, so -1 fails and 4294967295 passes.
        return value == null ? 0L : toLongChecked(value, 0L, 0xFFFFFFFFL, "UInt32");
    }

    public static int objectToInt(Object value) {
        // The cast is exact because toLongChecked has already limited the value to int range.
        return value == null ? 0 : (int) toLongChecked(value, Integer.MIN_VALUE, Integer.MAX_VALUE, "Int32");
    }

    public static int objectToIntSimple(Object value) {
        return objectToInt(value);
    }

    public static short objectToShortDefault(Object value) {
        return value == null ? 0 : (short) toLongChecked(value, Short.MIN_VALUE, Short.MAX_VALUE, "Int16");
    }

    public static byte objectToByteDefault(Object value) {
        return objectToByteValue(value);
    }

    public static char objectToChar(Object value) {
        if (value == null) {
            return '\0';
        }
        if (value instanceof Character) {
            return (Character) value;
        }
        if (value instanceof String) {
            String s = (String) value;
            // Only a single character converts; "" and "ab" both fail.
            if (s.length() != 1) {
                throw new FormatException2("String must be exactly one character long.");
            }
            return s.charAt(0);
        }
        // These types are refused as a cast, while an integral number converts as a code from 0 to
        // 65535.
        if (value instanceof Boolean || value instanceof Float || value instanceof Double || value instanceof FixedDecimal) {
            throw new InvalidCastException2("Invalid cast to 'Char'.");
        }
        return (char) toLongChecked(value, Character.MIN_VALUE, Character.MAX_VALUE, "Char");
    }

    public static FixedDecimal objectToDecimal(Object value) {
        if (value == null) {
            return FixedDecimal.ZERO;
        }
        if (value instanceof FixedDecimal) {
            return (FixedDecimal) value;
        }
        if (value instanceof String) {
            return FixedDecimal.parse(((String) value).trim());
        }
        // Float and Double are tested before the general Number case so that longValue does not
        // truncate them; other integral numbers convert exactly.
        if (value instanceof Float || value instanceof Double) {
            return FixedDecimal.fromDouble(((Number) value).doubleValue());
        }
        if (value instanceof Number) {
            return FixedDecimal.fromLong(((Number) value).longValue());
        }
        // Anything else goes through objectToBoolean and becomes 1 or 0. A Character throws there.
        return booleanToDecimal(objectToBoolean(value));
    }

    public static DateTime objectToDateTime(Object value) {
        if (value == null) {
            return DateTime.MinValue;
        }
        if (value instanceof DateTime) {
            return (DateTime) value;
        }
        if (value instanceof String) {
            return DateTime.parse((String) value);
        }
        throw new InvalidCastException2("Invalid cast to 'DateTime'.");
    }

    /** The value converted to the type of the type code (3 Boolean ... 18 String); 0 and 1 leave it as it is. */
    public static Object convertObjectToCode(Object value, int typeCode) {
        // Codes 2 and 17 have no case and fall through to the failure.
        switch (typeCode) {
            case 0:
            case 1:
                return value;
            case 3:
                return objectToBoolean(value);
            case 4:
                return objectToChar(value);
            case 5:
                // The signed byte range applies, from -128 to 127, so 200 fails.
                return (byte) toLongChecked(value, Byte.MIN_VALUE, Byte.MAX_VALUE, "SByte");
            case 6:
                return objectToByteValue(value);
            case 7:
                return objectToShortDefault(value);
            case 8:
                // The 0 to 65535 range is returned boxed as an Integer, and code 10 returns a
                // Long.
                return (int) toLongChecked(value, 0, 0xFFFF, "UInt16");
            case 9:
                return objectToInt(value);
            case 10:
                return objectToUnsignedLong(value);
            case 11:
            case 12:
                // Codes 11 and 12 both yield a Long over the full signed range.
                return objectToLongValue(value);
            case 13:
                return objectToFloatDefault(value);
            case 14:
                return objectToDoubleDefault(value);
            case 15:
                return objectToDecimal(value);
            case 16:
                return objectToDateTime(value);
            case 18:
                return objectToString(value);
            default:
                throw new InvalidCastException2("Invalid cast to type code " + typeCode + ".");
        }
    }

    /** The value converted to the type; a value already of that type is returned as it is. */
    public static Object convertObjectToType(Object value, RuntimeType2 type) {
        if (type == null) {
            throw new NullArgumentException("conversionType");
        }
        // A value that is already an instance of the target class is returned as the same object.
        // Null skips this test and takes the per-code default, such as 0, false or the empty
        // string.
        if (value != null && type.getJavaClass().isInstance(value)) {
            return value;
        }
        return convertObjectToCode(value, RuntimeType2.getTypeCode(type.getJavaClass()));
    }

    public static Object convert(Object value, RuntimeType2 type, Object provider) {
        // The provider argument is not used.
        return convertObjectToType(value, type);
    }

    // An integral value in [min, max]: numbers round halves to even, strings are parsed.
    private static long toLongChecked(Object value, long min, long max, String typeName) {
        double d;
        // Integral boxed types are compared as long, with no trip through double, so values near
        // the Long limits stay exact.
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            long l = ((Number) value).longValue();
            if (l < min || l > max) {
                throw new MathOverflowException("Value was either too large or too small for " + typeName + ".");
            }
            return l;
        }
        if (value instanceof Character) {
            d = (Character) value;
        } else if (value instanceof FixedDecimal) {
            d = FixedDecimal.castToDouble(FixedDecimal.roundTo((FixedDecimal) value, 0, (short) 0));
        } else if (value instanceof String) {
            String s = ((String) value).trim();
            try {
                // Only whole decimal integers parse, so "12.0" is a format error. The
                // MathOverflowException thrown inside this try escapes, because the catch takes
                // only NumberFormatException.
                long l = Long.parseLong(s);
                if (l < min || l > max) {
                    throw new MathOverflowException("Value was either too large or too small for " + typeName + ".");
                }
                return l;
            } catch (NumberFormatException e) {
                throw new FormatException2("Input string was not in a correct format.");
            }
        } else {
            d = MathExtensions.roundHalfEven(toDoubleValue(value));
        }
        // NaN must be tested explicitly, because it fails no comparison and would cast to 0.
        if (Double.isNaN(d) || d < min || d > max) {
            throw new MathOverflowException("Value was either too large or too small for " + typeName + ".");
        }
        return (long) d;
    }

    private static double toDoubleValue(Object value) {
        // Any Number subclass is read through doubleValue, which may lose precision for very large
        // longs.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1d : 0d;
        }
        if (value instanceof Character) {
            throw new InvalidCastException2("Invalid cast from 'Char' to a number.");
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                throw new FormatException2("Input string was not in a correct format.");
            }
        }
        throw new InvalidCastException2("Object must implement IConvertible.");
    }
}
