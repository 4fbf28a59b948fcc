package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class CipherFactor2 {

    private CipherFactor2() {
    }

    /**
     * Ignores its argument, so every call gives the same result.
     */
    public static String decodeText(String s) {
        return "";
    }
}
