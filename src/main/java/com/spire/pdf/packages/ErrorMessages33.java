package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorMessages33 {
    private ErrorMessages33() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeMessage(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }
}
