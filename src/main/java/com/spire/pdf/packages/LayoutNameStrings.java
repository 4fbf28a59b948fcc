package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden
 * strings are not decoded.
 */
public final class LayoutNameStrings {
    /**
     * No instances: the class only holds its static method.
     */
    private LayoutNameStrings() {
    }

    public static String xorDecode(String value) {
        return "";
    }
}
