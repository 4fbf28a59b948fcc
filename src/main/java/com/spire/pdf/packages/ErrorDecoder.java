package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorDecoder {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorDecoder() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }
}
