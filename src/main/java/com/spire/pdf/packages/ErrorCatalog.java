package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden
 * strings are not decoded.
 */
public final class ErrorCatalog {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorCatalog() {
    }

    public static String format(String value) {
        // The argument is ignored, so null gives the same result.
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }
}
