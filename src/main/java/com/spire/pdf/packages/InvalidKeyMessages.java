package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class InvalidKeyMessages {
    private InvalidKeyMessages() {
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }
}
