package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorMessages24 {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessages24() {
    }

    public static String create(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String get(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }
}
