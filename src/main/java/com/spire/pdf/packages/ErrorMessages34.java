package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorMessages34 {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessages34() {
    }

    public static String decode(String value) {
        return "";
    }
}
