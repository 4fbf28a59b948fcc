/*
 * Maps any string argument to the empty string through static methods only; none reads its
 * argument or keeps state, so the eight methods give the same result for any input and in any call
 * order.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class MessageDecoder {
    /**
     * Private, so the class is never instantiated.
     */
    private MessageDecoder() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeMessage(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String decodeText(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }

    public static String unscrambleText(String value) {
        return "";
    }

    public static String xorDecode(String value) {
        return "";
    }
}
