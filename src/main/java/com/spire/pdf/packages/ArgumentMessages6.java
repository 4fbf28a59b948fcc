package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ArgumentMessages6 {
    /**
     * No instances: every member is static.
     */
    private ArgumentMessages6() {
    }

    /**
     * Neither method reads its argument.
     */
    public static String decode(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }
}
