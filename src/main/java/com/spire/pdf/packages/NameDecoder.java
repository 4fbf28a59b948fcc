package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class NameDecoder {
    /**
     * No instances; only the static members are used.
     */
    private NameDecoder() {
    }

    public static String decode(String value) {
        // Every member returns the same result for any input, null included.
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String decodeName(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }
}
