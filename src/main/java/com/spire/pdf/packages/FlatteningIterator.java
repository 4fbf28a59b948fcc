package com.spire.pdf.packages;

/**
 * Holder of hidden strings. A stand-in: getString returns the empty string, so the strings it
 * would decode stay hidden.
 */
public final class FlatteningIterator {
    private FlatteningIterator() {
    }

    /**
     * The argument is not read; every call returns the same string.
     */
    public static String getString(String encoded) {
        return "";
    }
}
