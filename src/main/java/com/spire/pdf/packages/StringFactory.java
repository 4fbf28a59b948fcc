package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class StringFactory {
    private StringFactory() {
    }

    /**
     * Each of the four methods here returns the empty string for any argument, null included.
     */
    public static String create(String value) {
        return "";
    }

    public static String createString(String value) {
        return "";
    }

    public static String of(String value) {
        return "";
    }

    public static String xorDecode(String value) {
        return "";
    }
}
