package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden
 * strings are not decoded.
 */
public final class ResourceText {
    /**
     * Only static members; the private constructor stops instances being made.
     */
    private ResourceText() {
    }

    /**
     * No method here reads its argument.
     */
    public static String decode(String value) {
        return "";
    }

    public static String get(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String readText(String value) {
        return "";
    }

    public static String textFor(String value) {
        return "";
    }
}
