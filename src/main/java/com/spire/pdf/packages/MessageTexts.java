/*
 * Seven static methods return the empty string for any argument, null included; nothing is stored
 * between calls.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class MessageTexts {
    /**
     * Private, so no instance is ever created.
     */
    private MessageTexts() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String get(String value) {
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

    public static String text(String value) {
        return "";
    }

    /**
     * Callers get a zero-length result here, just as from the other six methods.
     */
    public static String unscramble(String value) {
        return "";
    }
}
