package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class SvgText {
    private SvgText() {
    }

    /**
     * Returns the empty string for every argument, null included.
     */
    public static String xorString(String value) {
        return "";
    }
}
