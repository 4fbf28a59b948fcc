package com.spire.pdf.packages;

/*
 * Holder of hidden strings. Each method is a stand-in that returns the empty string: the
 * strings it would decode stay hidden.
 */
public final class EncodedStrings {

    private EncodedStrings() {
    }

    public static String decode(String encoded) {
        // Returns the empty string for any input.
        return "";
    }

    public static String decodeString(String encoded) {
        return "";
    }

    public static String get(String encoded) {
        return "";
    }

    public static String unscramble(String encoded) {
        // Returns the empty string for any input.
        return "";
    }

    public static String xorDecode(String encoded) {
        // Returns the empty string for any input, like every member.
        return "";
    }

    public static String xorDecodeC(String encoded) {
        return "";
    }

    public static String xorString(String encoded) {
        return "";
    }
}
