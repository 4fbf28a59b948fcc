package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorMessageDecoder {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessageDecoder() {
    }

    public static String getMessage(String value) {
        return "";
    }
}
