/*
 * Each of its five static methods ignores its argument and returns the empty string, and the
 * private constructor keeps the class from being instantiated.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class KeyMessages {
    private KeyMessages() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String get(String value) {
        return "";
    }

    public static String getKey(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String unscrambleString(String value) {
        return "";
    }
}
