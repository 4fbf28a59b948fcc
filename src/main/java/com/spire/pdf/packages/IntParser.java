package com.spire.pdf.packages;

/**
 * 32-bit integers from and to text (as .NET Int32), and the scanning steps that the parsers of the
 * other integer types share: style checks, white space, signs of other texts, digits and
 * exponents. Styles are .NET NumberStyles bits: 1 leading white, 2 trailing white, 4 leading
 * sign, 8 trailing sign, 0x10 parentheses, 0x20 decimal point, 0x40 thousands, 0x80 exponent,
 * 0x100 currency symbol, 0x200 hex digits. Text is read with the invariant culture's symbols.
 */
public final class IntParser {
    /** NumberStyles.Integer: white space around, a leading sign. */
    public static final int STYLE_INTEGER = 7;
    /** NumberStyles.HexNumber: white space around, hex digits. */
    public static final int STYLE_HEX_NUMBER = 0x203;

    private static final int LEADING_WHITE = 1;
    private static final int TRAILING_WHITE = 2;
    private static final int LEADING_SIGN = 4;
    private static final int TRAILING_SIGN = 8;
    private static final int PARENTHESES = 0x10;
    private static final int DECIMAL_POINT = 0x20;
    private static final int THOUSANDS = 0x40;
    private static final int HEX = 0x200;

    private IntParser() {
    }

    // Errors

    public static RuntimeException createFormatException() {
        return new FormatException2("Input string was not in a correct format.");
    }

    // Scanning steps

    /** False, with an error unless only trying, when hex digits are asked for with anything but white space. */
    public static boolean checkStyle(int style, boolean tryParse, RuntimeException[] exc) {
        // Hex allows only the white-space bits: 0x203 passes, 0x207 fails.
        if ((style & HEX) != 0 && (style & ~(HEX | LEADING_WHITE | TRAILING_WHITE)) != 0) {
            if (!tryParse) {
                exc[0] = new IllegalArgumentException("With AllowHexSpecifier only AllowLeadingWhite and AllowTrailingWhite are permitted.");
            }
            return false;
        }
        return true;
    }

    /** Moves pos over white space; at the end of the text, false (and an error when asked to report it). */
    public static boolean jumpOverWhite(int[] pos, String s, boolean reportError, boolean tryParse, RuntimeException[] exc) {
        while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0]))) {
            pos[0]++;
        }
        // With reportError false, reaching the end is not a failure, so the result may be ignored.
        if (reportError && pos[0] >= s.length()) {
            if (!tryParse) {
                exc[0] = createFormatException();
            }
            return false;
        }
        return true;
    }

    /** Moves pos over the given text where it stands there. */
    public static boolean matchAt(int[] pos, String s, String other) {
        // A null or empty text never matches, so pos never moves over an empty symbol.
        if (other == null || other.length() == 0 || pos[0] + other.length() > s.length()) {
            return false;
        }
        if (s.startsWith(other, pos[0])) {
            pos[0] += other.length();
            return true;
        }
        return false;
    }

    /** Moves pos over a sign (+ or -) where it stands there, noting whether one was found and whether it is negative. */
    public static void findSign(int[] pos, String s, Object numberFormat, boolean[] foundSign, boolean[] negative) {
        if (pos[0] >= s.length()) {
            return;
        }
        char c = s.charAt(pos[0]);
        if (c == '+') {
            foundSign[0] = true;
            pos[0]++;
        } else if (c == '-') {
            negative[0] = true;
            foundSign[0] = true;
            pos[0]++;
        }
    }

    /** Moves pos over the currency symbol (the invariant one, \u00a4) where it stands there. */
    public static void findCurrency(int[] pos, String s, Object numberFormat, boolean[] foundCurrency) {
        // The currency symbol is tested only as this one character.
        if (pos[0] < s.length() && s.charAt(pos[0]) == '\u00a4') {
            foundCurrency[0] = true;
            pos[0]++;
        }
    }

    public static boolean isDigitOrHex(char c, boolean allowHex) {
        return (c >= '0' && c <= '9') || (allowHex && ((c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F')));
    }

    /**
     * Reads an exponent (e or E, an optional sign and digits) at pos into exponent[0] and moves
     * pos past it. False when there is no exponent there; true when there is one, with an error
     * (unless only trying) when it is malformed or out of range.
     */
    public static boolean parseExponentAt(int[] pos, String s, int[] exponent, boolean tryParse, RuntimeException[] exc) {
        exponent[0] = 0;
        // exc[0] is overwritten on every path, so a stale error never survives a call.
        if (pos[0] >= s.length() || (s.charAt(pos[0]) != 'e' && s.charAt(pos[0]) != 'E')) {
            exc[0] = null;
            return false;
        }
        int i = pos[0] + 1;
        // On every error path pos stays at the e; it moves only after a well-formed exponent is
        // read.
        if (i == s.length()) {
            exc[0] = tryParse ? null : createFormatException();
            return true;
        }
        boolean negative = false;
        if (s.charAt(i) == '-') {
            negative = true;
            if (++i == s.length()) {
                exc[0] = tryParse ? null : createFormatException();
                return true;
            }
        }
        // ++i runs only when the character is '+', so "e-+5" reads as -5.
        if (s.charAt(i) == '+' && ++i == s.length()) {
            exc[0] = tryParse ? null : createFormatException();
            return true;
        }
        long value = 0;
        // The digits must run to the end of the text; "e5x" is a format error.
        for (; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                exc[0] = tryParse ? null : createFormatException();
                return true;
            }
            value = value * 10 + (c - '0');
            // Checked after each digit, so the long never overflows; the range is -2147483647 to
            // 2147483647.
            if (value > Integer.MAX_VALUE) {
                exc[0] = tryParse ? null : new ArithmeticException("Value too large or too small.");
                return true;
            }
        }
        exc[0] = null;
        exponent[0] = (int) (negative ? -value : value);
        pos[0] = i;
        return true;
    }

    /** True when nothing but white space (or NUL) follows position; else false, with an error unless only trying. */
    public static boolean processTrailingWhitespace(boolean tryParse, String s, int position, RuntimeException[] exc) {
        for (int i = position; i < s.length(); i++) {
            char c = s.charAt(i);
            // NUL characters count as trailing white space.
            if (c != 0 && !Character.isWhitespace(c)) {
                if (!tryParse) {
                    exc[0] = createFormatException();
                }
                return false;
            }
        }
        return true;
    }

    // Parsing

    public static int parse(String s) {
        return parse(s, STYLE_INTEGER, null);
    }

    public static int parse(String s, Object provider) {
        return parse(s, STYLE_INTEGER, provider);
    }

    public static int parseWithStyle(String s, int style) {
        return parse(s, style, null);
    }

    public static int parseIntMode(String s, int style) {
        return parse(s, style, null);
    }

    public static int parseInt(String s, int style, Object provider) {
        return parse(s, style, provider);
    }

    /** The number in the text, by the styles; a FormatException2 or an ArithmeticException (overflow) when it is not one. */
    public static int parse(String s, int style, Object provider) {
        if (s == null) {
            // Null text throws here; tryParseInt gives false instead.
            throw new NullPointerException("s");
        }
        RuntimeException[] exc = new RuntimeException[1];
        int[] result = new int[1];
        // Every false return with tryParse false leaves an error in exc[0], so this never throws
        // null.
        if (!parse(s, style, false, result, exc)) {
            throw exc[0];
        }
        return result[0];
    }

    /** int.Parse with the hex styles. */
    public static int parseHex(String s) {
        return parse(s, STYLE_HEX_NUMBER, null);
    }

    public static boolean tryParse(String s, int[] result) {
        return tryParseInt(s, STYLE_INTEGER, null, result);
    }

    /**
     * Null text gives false and 0 without an exception.
     */
    public static boolean tryParseInt(String s, int style, Object provider, int[] result) {
        if (s == null) {
            result[0] = 0;
            return false;
        }
        // A fresh array takes errors, so in try mode none escape.
        if (!parse(s, style, true, result, new RuntimeException[1])) {
            result[0] = 0;
            return false;
        }
        return true;
    }

    private static boolean parse(String s, int style, boolean tryParse, int[] result, RuntimeException[] exc) {
        // Zeroed first, so every failure leaves 0 in result.
        result[0] = 0;
        if (!checkStyle(style, tryParse, exc)) {
            return false;
        }
        int[] pos = {0};
        // With leading white allowed, empty or all-white text fails here with a format error.
        if ((style & LEADING_WHITE) != 0 && !jumpOverWhite(pos, s, true, tryParse, exc)) {
            return false;
        }
        boolean negative = false;
        boolean parentheses = false;
        // Parentheses mark the number as negative: "(5)" gives -5, and no sign is read inside
        // them.
        if ((style & PARENTHESES) != 0 && pos[0] < s.length() && s.charAt(pos[0]) == '(') {
            parentheses = true;
            negative = true;
            pos[0]++;
        }
        if ((style & LEADING_SIGN) != 0 && pos[0] < s.length() && !parentheses) {
            char c = s.charAt(pos[0]);
            if (c == '-' || c == '+') {
                negative = c == '-';
                pos[0]++;
            }
        }
        boolean hex = (style & HEX) != 0;
        long value = 0;
        int digits = 0;
        boolean inFraction = false;
        for (; pos[0] < s.length(); pos[0]++) {
            char c = s.charAt(pos[0]);
            if (isDigitOrHex(c, hex)) {
                int digit = c <= '9' ? c - '0' : (Character.toLowerCase(c) - 'a' + 10);
                // Fraction digits must be zero: "12.00" gives 12, "12.5" an ArithmeticException.
                if (inFraction) {
                    if (digit != 0) {
                        return fail(tryParse, exc, new ArithmeticException("Value was either too large or too small for an Int32."));
                    }
                    continue;
                }
                // value stays at most 0xFFFFFFFF before the shift, so the long cannot overflow.
                value = hex ? (value << 4) | digit : value * 10 + digit;
                digits++;
                // Hex may reach 0xFFFFFFFF, read as unsigned; decimal may reach 0x80000000, so
                // that -2147483648 fits.
                if (hex ? value > 0xFFFFFFFFL : value > 0x80000000L) {
                    return fail(tryParse, exc, new ArithmeticException("Value was either too large or too small for an Int32."));
                }
            } else if (c == ',' && (style & THOUSANDS) != 0 && !inFraction && digits > 0) {
                continue;
            } else if (c == '.' && (style & DECIMAL_POINT) != 0 && !inFraction) {
                inFraction = true;
            } else {
                break;
            }
        }
        // Only integer digits count, so ".5" and "-" are format errors.
        if (digits == 0) {
            return fail(tryParse, exc, createFormatException());
        }
        // No trailing sign is read after a parenthesised number.
        if ((style & TRAILING_SIGN) != 0 && !parentheses && pos[0] < s.length()) {
            char c = s.charAt(pos[0]);
            if (c == '-' || c == '+') {
                negative = c == '-';
                pos[0]++;
            }
        }
        if (parentheses) {
            if (pos[0] >= s.length() || s.charAt(pos[0]) != ')') {
                return fail(tryParse, exc, createFormatException());
            }
            pos[0]++;
        }
        if ((style & TRAILING_WHITE) != 0) {
            jumpOverWhite(pos, s, false, tryParse, exc);
        }
        // Anything but white space or NUL left after the number is a format error.
        if (!processTrailingWhitespace(tryParse, s, pos[0], exc)) {
            return false;
        }
        // Hex has no sign; the cast reinterprets the bits: "FFFFFFFF" gives -1, "80000000" gives
        // Integer.MIN_VALUE.
        if (hex) {
            result[0] = (int) value;
            return true;
        }
        // 0x80000000 negates to -2147483648; without a minus it is rejected on the next check.
        if (negative) {
            value = -value;
        } else if (value > Integer.MAX_VALUE) {
            return fail(tryParse, exc, new ArithmeticException("Value was either too large or too small for an Int32."));
        }
        result[0] = (int) value;
        return true;
    }

    /**
     * In try mode the error is dropped and only false comes back.
     */
    private static boolean fail(boolean tryParse, RuntimeException[] exc, RuntimeException error) {
        if (!tryParse) {
            exc[0] = error;
        }
        return false;
    }

    // Text

    public static String toString(long value) {
        return Long.toString(value);
    }

    public static String format(int value, Object provider) {
        return Integer.toString(value);
    }

    /** The value by a .NET numeric format string. */
    public static String format(int value, String format, Object provider) {
        return DecimalFormatter.format(format, value, null);
    }

    public static String toStringPadded(int value, String format) {
        return DecimalFormatter.format(format, value, null);
    }

    public static int compare(int left, int right) {
        return Integer.compare(left, right);
    }

    public static int hash(int value) {
        // The same as Integer.hashCode.
        return value;
    }
}
