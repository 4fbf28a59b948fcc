package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class StringTableDash {
    private StringTableDash() {
    }

    /**
     * None of the four methods reads its argument, so each accepts null.
     */
    public static String get(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String withPrefix(String value) {
        return "";
    }
}
