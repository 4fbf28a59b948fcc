/*
 * Six static methods that each ignore their argument and return an empty string for any input,
 * null included; the private constructor leaves the class usable only through these static calls.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class KeyProvider2 {
    private KeyProvider2() {
    }

    public static String fromText(String value) {
        return "";
    }

    public static String getKey(String value) {
        return "";
    }

    public static String getPrefix(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }

    public static String parse(String value) {
        return "";
    }

    public static String unmask(String value) {
        return "";
    }
}
