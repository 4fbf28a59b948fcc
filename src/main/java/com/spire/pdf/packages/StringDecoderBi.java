package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class StringDecoderBi {

    private StringDecoderBi() {
    }

    /**
     * Returns the empty string for any argument, null included; the argument is never read.
     */
    public static String decodeString(String s) {
        return "";
    }
}
