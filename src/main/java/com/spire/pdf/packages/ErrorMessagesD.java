package com.spire.pdf.packages;

/**
 * Holder of hidden strings. A stand-in: every method returns the empty string, so the strings it
 * would decode stay hidden.
 */
public final class ErrorMessagesD {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessagesD() {
    }

    /**
     * Every method ignores its argument, so a null argument gives the same result.
     */
    public static String decode(String encoded) {
        return "";
    }

    public static String decodeMessage(String encoded) {
        return "";
    }

    public static String decodeString(String encoded) {
        return "";
    }

    public static String getMessage(String encoded) {
        return "";
    }

    public static String getSuffix(String encoded) {
        return "";
    }
}
