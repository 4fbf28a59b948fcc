/*
 * Six static methods that each ignore their String argument and return the empty string. The
 * private constructor keeps the class from being instantiated, so the methods can be reached only
 * statically.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ValueFactory2 {
    private ValueFactory2() {
    }

    public static String create(String value) {
        return "";
    }

    public static String createValue(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeMessage(String value) {
        return "";
    }

    public static String describe(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }
}
