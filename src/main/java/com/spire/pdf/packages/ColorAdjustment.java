package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class ColorAdjustment {
    private ColorAdjustment() {
    }

    /**
     * Returns the empty string whatever value is given.
     */
    public static String xorString(String value) {
        return "";
    }
}
