package com.spire.pdf.packages;

/**
 * A hidden-string holder: its callers read their strings through it; every method here is a stand-in
 * that returns the empty string.
 */
public final class TextKeyB {
    private TextKeyB() {
    }

    /**
     * None of the three methods reads its key; each gives the same result every time.
     */
    public static String decode(String key) {
        return "";
    }

    public static String decodeMessage(String key) {
        return "";
    }

    public static String keyOf(String key) {
        return "";
    }
}
