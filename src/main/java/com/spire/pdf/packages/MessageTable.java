package com.spire.pdf.packages;

/**
 * A hidden-string holder: its callers read their strings through it; every method here is a stand-in
 * that returns the empty string.
 */
public final class MessageTable {
    private MessageTable() {
    }

    /**
     * All six lookups ignore the key and return the empty string, never null, even for a null key.
     */
    public static String lookup(String key) {
        return "";
    }

    public static String get(String key) {
        return "";
    }

    public static String getMessage(String key) {
        return "";
    }

    public static String decode(String key) {
        return "";
    }

    public static String text(String key) {
        return "";
    }

    public static String getText(String key) {
        return "";
    }
}
