package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 * (The content writer's text writer, which its users also call Encoders, is another class.)
 */
public final class Encoders {
    private Encoders() {
    }

    public static String encode(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeValue(String value) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String encodeText(String s) {
        return "";
    }
}
