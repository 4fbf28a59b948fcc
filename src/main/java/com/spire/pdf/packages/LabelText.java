package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class LabelText {
    private LabelText() {
    }

    /**
     * Both members ignore their argument, null included, and return an empty string.
     */
    public static String decode(String value) {
        return "";
    }

    public static String label(String value) {
        return "";
    }
}
