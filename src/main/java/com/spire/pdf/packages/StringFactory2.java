package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class StringFactory2 {
    /**
     * The constructor is public, yet every member is static and none reads the argument it gets.
     */
    public StringFactory2() {
    }

    public static String create(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String fromString(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }
}
