package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class XorStrings {
    private XorStrings() {
    }

    /**
     * The argument is never read.
     */
    public static String xorDecode(String value) {
        return "";
    }

    /**
     * The argument is never read.
     */
    public static String xorString(String value) {
        return "";
    }
}
