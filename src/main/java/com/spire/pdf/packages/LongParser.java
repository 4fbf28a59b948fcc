package com.spire.pdf.packages;

/**
 * Unsigned 64-bit integers: parsing with number styles, formatting and comparison. The culture
 * arguments are accepted for the callers' sake; digits are always the invariant ones.
 *
 * The message, asText, normalize and decodeString members are hidden-string stand-ins: the code
 * keeps some of its strings encoded, and these return the empty string instead of decoding
 * anything.
 */
public final class LongParser {
    private static final int ALLOW_LEADING_WHITE = 1;
    private static final int ALLOW_TRAILING_WHITE = 2;
    private static final int ALLOW_LEADING_SIGN = 4;
    private static final int ALLOW_HEX_SPECIFIER = 512;
    /** Leading and trailing white space and a leading sign. */
    private static final int INTEGER_STYLE = ALLOW_LEADING_WHITE | ALLOW_TRAILING_WHITE | ALLOW_LEADING_SIGN;

    private LongParser() {
    }

    /**
     * Compares two values as unsigned numbers: negative, zero or positive as the first is less
     * than, equal to or greater than the second.
     */
    public static int compareWith(long value, long other) {
        return Long.compareUnsigned(value, other);
    }

    /**
     * Compares two values as unsigned numbers, as {@link #compareWith(long, long)} does.
     */
    public static int compare(long value, long other) {
        return Long.compareUnsigned(value, other);
    }

    /**
     * The culture argument is not read.
     */
    public static String formatLong(long value, Object culture) {
        return Long.toUnsignedString(value);
    }

    public static long parse(String text, Object culture) {
        return parseWithStyle(text, INTEGER_STYLE, culture);
    }

    public static long parseDecimal(String text) {
        return parseWithStyle(text, INTEGER_STYLE, null);
    }

    public static long parseStyled(String text, int styles) {
        return parseWithStyle(text, styles, null);
    }

    /**
     * Parses an unsigned number under number style flags: 1 and 2 allow white space before and
     * after, 4 a leading sign (a plus, or a minus before zero), 512 hexadecimal digits.
     *
     * @throws NumberFormatException when the text is no such number or does not fit
     */
    public static long parseWithStyle(String text, int styles, Object culture) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        String s = text;
        if ((styles & ALLOW_LEADING_WHITE) != 0) {
            // In Java regular expressions, \s matches only ASCII white space unless flags widen
            // it.
            s = s.replaceAll("^\\s+", "");
        }
        if ((styles & ALLOW_TRAILING_WHITE) != 0) {
            s = s.replaceAll("\\s+$", "");
        }
        // Hexadecimal skips the sign step. More than 16 hex digits, or an empty string, makes
        // Long.parseUnsignedLong throw.
        if ((styles & ALLOW_HEX_SPECIFIER) != 0) {
            return Long.parseUnsignedLong(s, 16);
        }
        boolean negative = false;
        if ((styles & ALLOW_LEADING_SIGN) != 0 && !s.isEmpty() && (s.charAt(0) == '+' || s.charAt(0) == '-')) {
            negative = s.charAt(0) == '-';
            s = s.substring(1);
        }
        // Accepts up to 18446744073709551615; larger values or empty text throw
        // NumberFormatException.
        long value = Long.parseUnsignedLong(s, 10);
        // "-0" parses to 0, while "-5" throws.
        if (negative && value != 0) {
            throw new NumberFormatException(text);
        }
        return value;
    }

    /**
     * Parses as {@link #parseWithStyle(String, int, Object)} does, into result[0]; false (and 0)
     * when the text is no such number.
     */
    public static boolean tryParseWithStyle(String text, int styles, Object culture, long[] result) {
        // result needs at least one element. Null text is caught too and gives false.
        try {
            result[0] = parseWithStyle(text, styles, culture);
            return true;
        } catch (RuntimeException e) {
            result[0] = 0;
            return false;
        }
    }

    /**
     * These four return the empty string whatever the argument.
     */
    public static String message(String value) {
        return "";
    }

    public static String asText(String value) {
        return "";
    }

    public static String normalize(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }
}
