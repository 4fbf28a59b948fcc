package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ElementFactory4 {
    /**
     * Holds static members only; the private constructor keeps it from being instantiated.
     */
    private ElementFactory4() {
    }

    /**
     * Each method ignores its argument, null included, and returns the empty string.
     */
    public static String create(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String getPlaceholder(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }
}
