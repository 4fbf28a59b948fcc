/*
 * Static string-to-string lookups under several names; each of the six methods ignores its
 * argument and returns the empty string, and the private constructor blocks instantiation.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ParameterErrors {
    private ParameterErrors() {
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String format(String value) {
        return "";
    }

    public static String describe(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }

    public static String decodeMessage(String value) {
        return "";
    }
}
