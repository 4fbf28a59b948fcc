package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ImageStrings {
    private ImageStrings() {
    }

    /**
     * Returns the empty string for any input, null included.
     */
    public static String decode(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }
}
