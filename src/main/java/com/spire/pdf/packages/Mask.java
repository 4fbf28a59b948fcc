package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Mask {
    private Mask() {
    }

    /**
     * Neither method reads its argument; both always return the empty string.
     */
    public static String of(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }
}
