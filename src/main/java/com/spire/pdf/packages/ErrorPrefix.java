package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorPrefix {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorPrefix() {
    }

    public static String prefix(String value) {
        return "";
    }
}
