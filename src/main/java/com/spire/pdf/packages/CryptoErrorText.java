package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden
 * strings are not decoded.
 */
public final class CryptoErrorText {
    private CryptoErrorText() {
    }

    /**
     * The argument is ignored; every call gives the same result.
     */
    public static String decodeText(String value) {
        return "";
    }
}
