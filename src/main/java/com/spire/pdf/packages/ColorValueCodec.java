package com.spire.pdf.packages;

/**
 * Holder of hidden strings. A stand-in: every method returns the empty string, so the strings it
 * would decode stay hidden.
 */
public final class ColorValueCodec {
    private ColorValueCodec() {
    }

    public static String xorDecode(String encoded) {
        return "";
    }
}
