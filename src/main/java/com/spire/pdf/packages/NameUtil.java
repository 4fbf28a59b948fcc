package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class NameUtil {
    /**
     * No instances; only the static members are used.
     */
    private NameUtil() {
    }

    public static String checkName(String value) {
        // Returns the same result for any input and checks nothing.
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }
}
