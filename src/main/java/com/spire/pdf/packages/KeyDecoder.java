package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class KeyDecoder {
    private KeyDecoder() {
    }

    /**
     * Ignores the argument, null included, and always returns the empty string.
     */
    public static String decode(String value) {
        return "";
    }

    public static String decodeText(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }
}
