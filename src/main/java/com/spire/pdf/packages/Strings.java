package com.spire.pdf.packages;

/**
 * String helpers with the .NET meaning. Its callers also use it as a hidden-string holder:
 * {@link #intern}, {@link #decodeText}, {@link #resolve}, {@link #decode} and {@link #readText}
 * are stand-ins that return the empty string.
 */
public final class Strings {
    public static final String EMPTY_STRING = "";

    private Strings() {
    }

    /** Joins the values in order; a null value counts as empty. */
    public static String concatAll(String... values) {
        StringBuilder sb = new StringBuilder();
        // A null array gives the empty string, as an empty one does.
        if (values != null) {
            for (String value : values) {
                if (value != null) {
                    sb.append(value);
                }
            }
        }
        return sb.toString();
    }

    public static String formatObjects(String format, Object... args) {
        // Delegates to StringFormatter; formatWith does the same with a format provider.
        return StringFormatter.formatObjects(format, args);
    }

    public static String formatWith(Object provider, String format, Object... args) {
        return StringFormatter.formatWith(provider, format, args);
    }

    /**
     * Compares two strings the way the .NET comparison kind says: odd kinds (1, 3, 5) ignore case,
     * the others compare case-sensitively. A null string sorts before any other.
     */
    public static int compareWithMode(String a, String b, short mode) {
        if (a == null) {
            // Two nulls compare equal.
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        // Only the low bit of mode counts, so the culture kinds and the ordinal kinds sort alike.
        // Callers may rely only on the sign of the result, not its size.
        return (mode & 1) != 0 ? a.compareToIgnoreCase(b) : a.compareTo(b);
    }

    /** Stand-in: hidden strings are not decoded. */
    public static String intern(String value) {
        return "";
    }

    /** Stand-in: hidden strings are not decoded. */
    public static String decodeText(String value) {
        return "";
    }

    /** Stand-in: hidden strings are not decoded. */
    public static String resolve(String value) {
        return "";
    }

    /** Stand-in: hidden strings are not decoded. */
    public static String decode(String value) {
        return "";
    }

    /** Stand-in: hidden strings are not decoded. */
    public static String readText(String value) {
        return "";
    }
}
