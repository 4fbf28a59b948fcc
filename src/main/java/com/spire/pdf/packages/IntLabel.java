package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden
 * strings are not decoded.
 */
public final class IntLabel {
    private IntLabel() {
    }

    public static String decode(String value) {
        // Gives the empty string for any input, null included.
        return "";
    }

    public static String decodeName(String value) {
        return "";
    }
}
