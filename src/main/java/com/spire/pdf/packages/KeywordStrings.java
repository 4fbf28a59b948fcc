package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class KeywordStrings {
    /**
     * The private constructor means this holder is only ever used statically.
     */
    private KeywordStrings() {
    }

    public static String fromText(String value) {
        return "";
    }
}
