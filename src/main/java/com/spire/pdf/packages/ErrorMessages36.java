package com.spire.pdf.packages;

/**
 * A hidden-string holder: its callers read their strings through it; every method here is a stand-in
 * that returns the empty string.
 */
public final class ErrorMessages36 {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessages36() {
    }

    /**
     * Every method ignores its key, so a null key gives the same result as any other.
     */
    public static String lookup(String key) {
        return "";
    }

    public static String text(String key) {
        return "";
    }

    public static String getText(String key) {
        return "";
    }

    public static String getString(String key) {
        return "";
    }

    public static String getUnsupportedMessage(String key) {
        return "";
    }

    public static String getPrefix(String key) {
        return "";
    }
}
