/*
 * Static holder of ten string lookups. Each one ignores its argument and returns the empty string.
 * No instance can be made.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ExceptionText {
    /**
     * Private, so the class is used only through its static methods.
     */
    private ExceptionText() {
    }

    /**
     * The argument is never read, so null gives the same result as any other value.
     */
    public static String decode(String value) {
        return "";
    }

    public static String get(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String getPrefix(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String prefixOf(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }

    public static String translate(String value) {
        return "";
    }

    public static String xorString(String value) {
        return "";
    }
}
