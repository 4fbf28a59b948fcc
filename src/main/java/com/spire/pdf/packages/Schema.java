package com.spire.pdf.packages;

// Hidden-string holder: decode, formatMessage, lookup, unscramble are stand-ins that return the empty string.

public final class Schema {

    /**
     * Holds only static methods; the private constructor keeps the class from being instantiated.
     */
    private Schema() {
    }

    public static String decode(String s) {
        return "";
    }

    public static String formatMessage(String s) {
        return "";
    }

    public static String lookup(String s) {
        return "";
    }

    public static String unscramble(String s) {
        return "";
    }
}
