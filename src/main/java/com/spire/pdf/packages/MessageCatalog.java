/*
 * Holds text lookups under many method names, all of which behave the same way: each static method
 * ignores its argument and returns the empty string. The private constructor means the class is
 * used only through these static methods.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class MessageCatalog {
    private MessageCatalog() {
    }

    public static String decode(String value) {
        // Returns the empty string whatever the argument, null included.
        return "";
    }

    public static String formatMessage(String value) {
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
}
