package com.spire.pdf.packages;

/**
 * Holder of hidden strings. A stand-in: of returns the empty string, so the strings it would
 * decode stay hidden.
 */
public final class TextAttribute {
    /**
     * Only static members; no instances.
     */
    private TextAttribute() {
    }

    public static String of(String encoded) {
        return "";
    }
}
