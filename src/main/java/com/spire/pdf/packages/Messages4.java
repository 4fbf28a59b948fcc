package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Messages4 {
    private Messages4() {
    }

    /**
     * All four methods ignore their argument and return the empty string, even for null.
     */
    public static String decode(String value) {
        return "";
    }

    public static String descramble(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }
}
