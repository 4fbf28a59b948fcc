package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class LiteralStrings {
    private LiteralStrings() {
    }

    /**
     * Each method returns the empty string, whatever it is given.
     */
    public static String decode(String value) {
        return "";
    }

    public static String getLiteral(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String literal(String value) {
        return "";
    }
}
