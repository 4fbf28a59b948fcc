package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class CloseTag {
    /**
     * Holds static methods only; it cannot be made.
     */
    private CloseTag() {
    }

    public static String value(String value) {
        return "";
    }

    public static String create(String value) {
        return "";
    }

    public static String createMessage(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }
}
