package com.spire.pdf.packages;

// Hidden-string holder: xorDecode and decodeString are stand-ins that return the empty string.

public final class BaseReader {

    /**
     * It has only static methods, and the private constructor keeps it from being created.
     */
    private BaseReader() {
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorDecode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }
}
