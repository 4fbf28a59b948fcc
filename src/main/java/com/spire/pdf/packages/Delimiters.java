package com.spire.pdf.packages;

// Hidden-string holder: decode, value, getText, describe are stand-ins that return the empty string.

public final class Delimiters {

    private Delimiters() {
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        // Each member returns the empty string whatever its argument, null included.
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String value(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String describe(String s) {
        return "";
    }
}
