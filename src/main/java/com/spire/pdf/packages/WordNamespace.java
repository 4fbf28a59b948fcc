package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class WordNamespace {
    private WordNamespace() {
    }

    public static String qualify(String value) {
        // The value passed is never read; every call gives the empty string.
        return "";
    }
}
