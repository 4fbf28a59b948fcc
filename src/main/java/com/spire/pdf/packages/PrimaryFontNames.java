package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class PrimaryFontNames {
    private PrimaryFontNames() {
    }

    /**
     * All three methods ignore their argument and give the same value.
     */
    public static String decode(String value) {
        return "";
    }

    public static String decryptText(String value) {
        return "";
    }

    public static String fromText(String value) {
        return "";
    }
}
