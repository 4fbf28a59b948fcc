package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorMessages1 {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessages1() {
    }

    public static String getMessage(String value) {
        return "";
    }
}
