package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class SecondaryStringDecoder {
    private SecondaryStringDecoder() {
    }

    /**
     * Always returns the empty string, whatever is passed, null included.
     */
    public static String decode(String value) {
        return "";
    }
}
