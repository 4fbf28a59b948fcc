package com.spire.pdf.packages;

/**
 * A hidden-string holder: its callers read their strings through it; every method here is a stand-in
 * that returns the empty string.
 */
public final class MessageStrings {
    private MessageStrings() {
    }

    /**
     * All seven lookups ignore the key and return the empty string, so callers never receive null
     * from this class.
     */
    public static String decode(String key) {
        return "";
    }

    public static String getMessage(String key) {
        return "";
    }

    public static String get(String key) {
        return "";
    }

    public static String message(String key) {
        return "";
    }

    public static String decodeString(String key) {
        return "";
    }

    public static String of(String key) {
        return "";
    }

    public static String getString(String key) {
        return "";
    }
}
