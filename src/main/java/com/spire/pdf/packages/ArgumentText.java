package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden
 * strings are not decoded.
 */
public final class ArgumentText {
    /**
     * No instances: every member is static.
     */
    private ArgumentText() {
    }

    /**
     * None of the three methods reads its argument.
     */
    public static String decode(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }
}
