/*
 * Thirteen static methods each return the empty string and never read their argument, so every
 * call, with any input or null, gives the same result; the class has no fields and no ordering
 * rule.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Messages {
    /**
     * Private constructor: the class is used only through its static methods.
     */
    private Messages() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeMessage(String value) {
        return "";
    }

    public static String decodeXorText(String value) {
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

    public static String getTemplate(String value) {
        return "";
    }

    public static String localize(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String resolve(String s) {
        // Returns the empty string even for a null argument, with no exception.
        return "";
    }
}
