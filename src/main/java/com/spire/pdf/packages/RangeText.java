package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class RangeText {
    /**
     * No instances; the class only has a static member.
     */
    private RangeText() {
    }

    /**
     * Always returns the empty string, whatever value is given.
     */
    public static String get(String value) {
        return "";
    }
}
