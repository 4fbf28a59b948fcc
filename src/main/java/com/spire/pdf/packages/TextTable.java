package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class TextTable {
    /**
     * Private so the class is only used through its static methods.
     */
    private TextTable() {
    }

    public static String get(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String transformText(String value) {
        return "";
    }
}
