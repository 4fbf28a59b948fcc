package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorMessages10 {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessages10() {
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }
}
