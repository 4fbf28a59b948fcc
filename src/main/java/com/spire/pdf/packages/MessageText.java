/*
 * Ten static methods take a string and return the empty string without reading it; the class holds
 * no fields, so results never depend on earlier calls or on the input.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class MessageText {
    /**
     * The private constructor leaves static calls as the only use.
     */
    private MessageText() {
    }

    /**
     * Null input is accepted and also yields the empty string.
     */
    public static String decode(String value) {
        return "";
    }

    public static String decrypt(String value) {
        return "";
    }

    public static String format(String value) {
        return "";
    }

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

    public static String text(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }
}
