package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class StringHelperA {
    private StringHelperA() {
    }

    /**
     * Each method here returns the empty string for any argument, null included.
     */
    public static String decode(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String resolve(String value) {
        return "";
    }
}
