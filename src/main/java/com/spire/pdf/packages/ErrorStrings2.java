package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorStrings2 {
    private ErrorStrings2() {
    }

    /**
     * Each method ignores its argument, null included, and returns the empty string.
     */
    public static String decodeMessage(String value) {
        return "";
    }

    public static String get(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }
}
