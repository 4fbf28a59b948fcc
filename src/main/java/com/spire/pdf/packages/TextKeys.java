package com.spire.pdf.packages;

/**
 * A hidden-string holder: its callers read their strings through it; every method here is a stand-in
 * that returns the empty string.
 */
public final class TextKeys {
    private TextKeys() {
    }

    /**
     * None of the four methods reads its key; each gives one result for every input.
     */
    public static String lookup(String key) {
        return "";
    }

    public static String unscramble(String key) {
        return "";
    }

    public static String decode(String key) {
        return "";
    }

    public static String getPrefix(String key) {
        return "";
    }
}
