package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden
 * strings are not decoded.
 */
public final class ErrorMessages17 {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessages17() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }
}
