package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: getString returns the empty string; the strings stay hidden.
 */
public final class ConstantStrings {
    private ConstantStrings() {
    }

    /**
     * Returns the empty string for any input, null included.
     */
    public static String getString(String value) {
        return "";
    }
}
