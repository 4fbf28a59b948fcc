package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorMessageText {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessageText() {
    }

    public static String decodeMessage(String value) {
        return "";
    }
}
