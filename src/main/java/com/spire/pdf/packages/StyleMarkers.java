package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class StyleMarkers {
    /**
     * No instances are made; the class holds only static methods.
     */
    private StyleMarkers() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String descramble(String value) {
        return "";
    }

    public static String create(String value) {
        return "";
    }
}
