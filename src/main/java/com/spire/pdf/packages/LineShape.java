package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class LineShape {
    private LineShape() {
    }

    public static String lookup(String value) {
        return "";
    }
}
