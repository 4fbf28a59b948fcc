/*
 * A static utility that keeps no state: each lookup method ignores its argument, null included,
 * and returns a non-null empty string.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorMessages {
    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static methods.
     */
    private ErrorMessages() {
    }

    /**
     * All fifteen methods share this one body, so the result never varies with the key or with
     * which method is called.
     */
    public static String decode(String value) {
        return "";
    }

    public static String fromString(String value) {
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

    public static String getString(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }

    public static String messageFor(String value) {
        return "";
    }

    public static String messageOf(String value) {
        return "";
    }

    public static String of(String value) {
        return "";
    }

    public static String prefix(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }

    public static String toMessage(String value) {
        return "";
    }
}
