package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden
 * strings are not decoded.
 */
public final class StatusTexts {
    private StatusTexts() {
    }

    public static String decodeText(String value) {
        return "";
    }
}
