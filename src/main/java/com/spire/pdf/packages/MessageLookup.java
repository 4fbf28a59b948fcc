package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class MessageLookup {
    private MessageLookup() {
    }

    /**
     * Every method here, xorDecode included, ignores its argument and returns the empty string,
     * even for null.
     */
    public static String get(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String xorDecode(String value) {
        return "";
    }
}
