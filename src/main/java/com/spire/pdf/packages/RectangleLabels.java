package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class RectangleLabels {
    /**
     * Static access only; the class is not instantiated.
     */
    private RectangleLabels() {
    }

    public static String decodeName(String value) {
        return "";
    }

    public static String label(String value) {
        return "";
    }

    public static String of(String value) {
        return "";
    }
}
