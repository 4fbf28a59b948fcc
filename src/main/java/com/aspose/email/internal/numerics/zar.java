package com.aspose.email.internal.numerics;

/**
 * String helpers of the POP3 query classes. A comparison argument follows the string
 * comparison numbering: even values (0 current culture, 2 invariant, 4 ordinal) respect case,
 * odd values (1, 3, 5) ignore it.
 */
public final class zar {
    private zar() {
    }

    /**
     * Whether the string is null or empty.
     */
    public static boolean a(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Formats with {0}-style placeholders.
     */
    public static String a(String format, Object[] args) {
        return StringHelper.format(format, args);
    }

    /**
     * The string without the count characters from start.
     */
    public static String a(String value, int start, int count) {
        // Throws if start or start + count lies outside the string.
        return value.substring(0, start) + value.substring(start + count);
    }

    /**
     * Whether the string starts with the prefix (ordinal).
     */
    public static boolean b(String value, String prefix) {
        return value.startsWith(prefix);
    }

    /**
     * The string without leading and trailing white space.
     */
    public static String b(String value) {
        return value.trim();
    }

    /**
     * Ordinal equality; null equals only null.
     */
    public static boolean e(String x, String y) {
        return x == null ? y == null : x.equals(y);
    }

    /**
     * Equality under the comparison.
     */
    public static boolean d(String x, String y, int comparison) {
        if (x == null || y == null) {
            // With a null, they are equal only when both are null.
            return x == y;
        }
        // Only the low bit matters, so the culture and invariant comparisons act as ordinal here.
        return (comparison & 1) != 0 ? x.equalsIgnoreCase(y) : x.equals(y);
    }

    /**
     * The first index of the text in the value under the comparison, or -1.
     */
    public static int f(String value, String text, int comparison) {
        if ((comparison & 1) == 0) {
            return value.indexOf(text);
        }
        // Upper-casing can change the length (ß becomes SS) and shift indices. Upper case is used
        // only when both lengths stay the same; otherwise lower case.
        String v = value.toUpperCase(java.util.Locale.ROOT);
        String t = text.toUpperCase(java.util.Locale.ROOT);
        return v.length() == value.length() && t.length() == text.length() ? v.indexOf(t) : value.toLowerCase(java.util.Locale.ROOT).indexOf(text.toLowerCase(java.util.Locale.ROOT));
    }

    /**
     * The first ordinal index of the text in the value, or -1.
     */
    public static int h(String value, String text) {
        return value.indexOf(text);
    }
}
