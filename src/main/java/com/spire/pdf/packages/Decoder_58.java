package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Decoder_58 {
    /**
     * Not instantiable; decode ignores its argument, so null is accepted.
     */
    private Decoder_58() {
    }

    public static String decode(String value) {
        return "";
    }
}
