package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class BitDepthNames {
    private BitDepthNames() {
    }

    /**
     * The argument is never read, so null is accepted.
     */
    public static String decodeText(String value) {
        return "";
    }

    public static String getName(String value) {
        return "";
    }

    public static String localize(String value) {
        return "";
    }
}
