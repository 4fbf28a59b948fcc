package com.spire.pdf.packages;

/**
 * Parses 32-bit integers from text under a set of number-style flags: 1 leading white space,
 * 2 trailing white space, 4 a leading sign, 512 hexadecimal digits (515 is a hex number with
 * white space around it).
 */
public final class IntParser {
    private static final int ALLOW_LEADING_WHITE = 1;
    private static final int ALLOW_TRAILING_WHITE = 2;
    private static final int ALLOW_LEADING_SIGN = 4;
    private static final int ALLOW_HEX_SPECIFIER = 512;

    private IntParser() {
    }

    /**
     * Parses the text under the given styles; hexadecimal text is read as the bits of an
     * unsigned 32-bit value.
     */
    public static int parseInt(String text, int styles) {
        if (text == null) {
            throw new IllegalArgumentException("text");
        }
        int start = 0;
        int end = text.length();
        if ((styles & ALLOW_LEADING_WHITE) != 0) {
            while (start < end && Character.isWhitespace(text.charAt(start))) {
                start++;
            }
        }
        if ((styles & ALLOW_TRAILING_WHITE) != 0) {
            while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
                end--;
            }
        }
        boolean negative = false;
        if ((styles & ALLOW_LEADING_SIGN) != 0 && (styles & ALLOW_HEX_SPECIFIER) == 0 && start < end) {
            char c = text.charAt(start);
            if (c == '-' || c == '+') {
                negative = c == '-';
                start++;
            }
        }
        if (start >= end) {
            throw new FormatException2("Input string was not in a correct format.");
        }
        int radix = (styles & ALLOW_HEX_SPECIFIER) != 0 ? 16 : 10;
        long value = 0;
        for (int i = start; i < end; i++) {
            int digit = Character.digit(text.charAt(i), radix);
            if (digit < 0) {
                throw new FormatException2("Input string was not in a correct format.");
            }
            value = value * radix + digit;
            if (value > (radix == 16 ? 0xFFFFFFFFL : 0x80000000L)) {
                throw new MathOverflowException("Value was either too large or too small for an Int32.");
            }
        }
        if (radix == 16) {
            return (int) value;
        }
        if (negative) {
            value = -value;
        }
        if (value > Integer.MAX_VALUE) {
            throw new MathOverflowException("Value was either too large or too small for an Int32.");
        }
        return (int) value;
    }
}
