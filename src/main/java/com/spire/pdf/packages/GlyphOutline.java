package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class GlyphOutline {
    private GlyphOutline() {
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String getLabel(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String of(String value) {
        return "";
    }
}
