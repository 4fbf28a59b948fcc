package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class IoErrorText {
    private IoErrorText() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }
}
