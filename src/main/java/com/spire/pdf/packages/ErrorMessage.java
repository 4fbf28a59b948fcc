package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorMessage {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessage() {
    }

    public static String text(String value) {
        return "";
    }
}
