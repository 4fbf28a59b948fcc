package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class OddTypeStrings {
    private OddTypeStrings() {
    }

    public static String get(String value) {
        // All three methods give the empty string for any argument.
        return "";
    }

    public static String decodeText(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }
}
