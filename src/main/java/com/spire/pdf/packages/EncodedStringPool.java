package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: decode returns the empty string; the hidden strings stay hidden.
 */
public final class EncodedStringPool {
    private EncodedStringPool() {
    }

    public static String decode(String value) {
        // Returns the empty string for any input; nothing is decoded.
        return "";
    }
}
