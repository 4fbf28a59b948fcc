/*
 * Seven static methods that never read their argument, so null or any other input gives the same
 * empty result.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class StringCodec {
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private StringCodec() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeLiteral(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String decodeText(String value) {
        return "";
    }

    public static String xorChars(String value) {
        return "";
    }

    public static String xorDecode(String value) {
        return "";
    }

    public static String xorString(String value) {
        return "";
    }
}
