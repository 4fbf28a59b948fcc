package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorMessages38 {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessages38() {
    }

    public static String message(String value) {
        return "";
    }

    public static String unscrambleLiteral(String value) {
        return "";
    }
}
