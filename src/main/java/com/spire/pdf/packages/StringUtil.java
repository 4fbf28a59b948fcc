package com.spire.pdf.packages;

// Hidden-string holder: decode, describe are stand-ins that return the empty string.

import java.util.Locale;

/**
 * String helpers in the .NET manner. A comparison mode is a .NET StringComparison: 0 and 1 the
 * current culture, 2 and 3 the invariant culture, 4 and 5 ordinal; the odd ones ignore case.
 */
public final class StringUtil {
    public static final String EMPTY_STRING = "";

    private StringUtil() {
    }

    /**
     * Only the low bit counts: modes 1, 3 and 5 ignore case.
     */
    private static boolean ignoresCase(short mode) {
        return (mode & 1) != 0;
    }

    private static Locale localeOf(short mode) {
        // Modes 0 and 1 use the default locale. Every other mode, the ordinal modes 4 and 5
        // included, uses the root locale.
        return mode < 2 ? Locale.getDefault() : Locale.ROOT;
    }

    /** Both strings in the form they are compared in under the mode. */
    private static String fold(String value, short mode) {
        // Case is ignored by lowering the whole string. In a case-sensitive mode the value comes
        // back unchanged, null included.
        return ignoresCase(mode) ? value.toLowerCase(localeOf(mode)) : value;
    }

    public static String toLowerCulture(String value, ContextHolder culture) {
        // A null culture lowers with the root locale.
        return value.toLowerCase(culture == null ? Locale.ROOT : ContextHolder.toLocale(culture));
    }

    public static boolean equalsMode(String first, String second, short mode) {
        // Two nulls are equal; a null and a string are not.
        if (first == null || second == null) {
            return first == second;
        }
        return fold(first, mode).equals(fold(second, mode));
    }

    public static boolean startsWithMode(String value, String prefix, short mode) {
        // A null value or prefix throws NullPointerException in every mode.
        return fold(value, mode).startsWith(fold(prefix, mode));
    }

    public static boolean startsWithPlain(String value, String prefix) {
        return value.startsWith(prefix);
    }

    /** The position of the last occurrence of {@code value}, or -1. */
    public static int lastIndexOfEndMode(String text, String value, short mode) {
        return fold(text, mode).lastIndexOf(fold(value, mode));
    }

    /** The {@code count} characters from {@code start}. */
    public static String substringCount(String value, int start, int count) {
        // Throws if start is negative or start + count passes the end. A count of 0 gives the
        // empty string.
        return value.substring(start, start + count);
    }

    public static String replaceString(String value, String oldValue, String newValue) {
        // Replaces every occurrence as literal text, not as a regular expression.
        return value.replace(oldValue, newValue);
    }

    /**
     * The text of hex digits that give UTF-16BE code units, as a ToUnicode CMap writes a destination
     * string ("00410042" is "AB"); fewer than four trailing digits make one code unit.
     */
    public static String toUnicodeString(String hex) {
        StringBuilder text = new StringBuilder();
        // Only surrounding whitespace is trimmed. A space inside the digits makes parseInt throw.
        String digits = hex.trim();
        for (int i = 0; i < digits.length(); i += 4) {
            // Four digits make one code unit, so a surrogate pair takes eight. "004100E" gives 'A'
            // and then 0x0E.
            text.append((char) Integer.parseInt(digits.substring(i, Math.min(i + 4, digits.length())), 16));
        }
        return text.toString();
    }

    /**
     * A font's BaseFont name as its text: the PDF name escapes "#xx" (two hex digits, as in
     * "Times#20New#20Roman") become the characters they stand for; the subset prefix stays.
     */
    public static String cleanFontName(String name) {
        // A name without '#' comes back unchanged, null included.
        if (name == null || name.indexOf('#') < 0) {
            return name;
        }
        StringBuilder text = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // A '#' not followed by two hex digits is copied as it is, for example at the end of
            // the name.
            if (c == '#' && i + 2 < name.length() && Character.digit(name.charAt(i + 1), 16) >= 0
                    && Character.digit(name.charAt(i + 2), 16) >= 0) {
                text.append((char) Integer.parseInt(name.substring(i + 1, i + 3), 16));
                // Skips the two digits just read; the loop's own step then moves past them.
                i += 2;
            } else {
                text.append(c);
            }
        }
        return text.toString();
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String describe(String s) {
        return "";
    }
}
