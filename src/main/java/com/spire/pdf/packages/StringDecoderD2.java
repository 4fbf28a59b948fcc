package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class StringDecoderD2 {
    private StringDecoderD2() {
    }

    /**
     * Returns the empty string for any argument, null included; the argument is never read.
     */
    public static String decode(String value) {
        return "";
    }
}
