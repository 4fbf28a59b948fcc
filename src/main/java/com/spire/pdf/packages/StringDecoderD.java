package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden strings are
 * not decoded.
 */
public class StringDecoderD {
    /**
     * Returns the empty string for any argument, null included; the argument is never read.
     */
    public static String decode(String value) {
        return "";
    }
}
