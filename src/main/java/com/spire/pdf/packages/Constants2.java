package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Constants2 {
    /**
     * Only static methods; never instantiated.
     */
    private Constants2() {
    }

    public static String escapeValue(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }
}
