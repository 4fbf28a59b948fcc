package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorMessages29 {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessages29() {
    }

    public static String format(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String localize(String value) {
        return "";
    }
}
