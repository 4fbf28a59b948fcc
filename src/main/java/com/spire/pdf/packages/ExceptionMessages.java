package com.spire.pdf.packages;

/**
 * A hidden-string holder for exception messages. Stand-in: every method returns the empty string;
 * the strings stay hidden.
 */
public final class ExceptionMessages {
    private ExceptionMessages() {
    }

    /**
     * All eight methods, the prefix ones included, ignore the argument, null included, and return
     * the empty string, so a prefix adds nothing.
     */
    public static String lookup(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String get(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }

    public static String prefix(String value) {
        return "";
    }

    public static String getPrefix(String value) {
        return "";
    }
}
