package com.spire.pdf.packages;

import java.util.Base64;

/**
 * Conversions between base types with the .NET meaning: a null object or string converts to
 * zero (or false, or the empty string), numbers convert to integers by rounding halves to the
 * even neighbour and fail when out of range, and byte arrays convert to and from base64 text.
 */
public final class Base64Codec {
    private Base64Codec() {
    }

    // base64

    public static String base64EncodeAll(byte[] value) {
        if (value == null) {
            throw new NullArgumentException("value");
        }
        return Base64.getEncoder().encodeToString(value);
    }

    public static String base64EncodeRange(byte[] value, int offset, int length) {
        if (value == null) {
            throw new NullArgumentException("value");
        }
        if (offset < 0 || length < 0 || offset > value.length - length) {
            throw new ArgumentOutOfRangeException2("offset");
        }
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
            return Base64.getDecoder().decode(value.replaceAll("\\s+", ""));
        } catch (IllegalArgumentException e) {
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
        int code = parseInt(value);
        if (code < 0 || code > 0xFFFF) {
            throw new MathOverflowException("Value was either too large or too small for a character.");
        }
        return code;
    }

    /** The character code of the number; it must be a UTF-16 code unit (0 to 65535). */
    public static int longToCharCode(Long value) {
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
        double rounded = MathExtensions.roundHalfEven(value);
        if (Double.isNaN(rounded) || rounded < Integer.MIN_VALUE || rounded > Integer.MAX_VALUE) {
            throw new MathOverflowException("Value was either too large or too small for an Int32.");
        }
        return (int) rounded;
    }

    public static long doubleToLong(double value) {
        double rounded = MathExtensions.roundHalfEven(value);
        if (Double.isNaN(rounded) || rounded < Long.MIN_VALUE || rounded >= 9.223372036854775807E18) {
            throw new MathOverflowException("Value was either too large or too small for an Int64.");
        }
        return (long) rounded;
    }

    public static short floatToShort(float value) {
        double rounded = MathExtensions.roundHalfEven(value);
        if (Double.isNaN(rounded) || rounded < Short.MIN_VALUE || rounded > Short.MAX_VALUE) {
            throw new MathOverflowException("Value was either too large or too small for an Int16.");
        }
        return (short) rounded;
    }

    public static byte integerToByteChecked(int value) {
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
        double d = value instanceof Number && !(value instanceof Float || value instanceof Double)
                ? ((Number) value).longValue() : MathExtensions.roundHalfEven(toDoubleValue(value));
        if (d < 0 || d > 255) {
            throw new MathOverflowException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) (int) d;
    }

    private static double toDoubleValue(Object value) {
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
