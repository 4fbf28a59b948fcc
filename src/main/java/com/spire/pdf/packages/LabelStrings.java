package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden
 * strings are not decoded.
 */
public final class LabelStrings {
    private LabelStrings() {
    }

    /**
     * All three members ignore their argument, null included, and return the same empty string.
     */
    public static String decode(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String secondName(String value) {
        return "";
    }
}
