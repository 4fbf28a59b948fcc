package com.spire.pdf.packages;

/**
 * A hidden-string holder: its callers read their strings through it; every method here is a stand-in
 * that returns the empty string.
 */
public final class StringKeyB {
    private StringKeyB() {
    }

    /**
     * None of these methods reads its argument, so a null key gives the same result.
     */
    public static String decode(String key) {
        return "";
    }

    public static String decodeKey(String key) {
        return "";
    }

    public static String keyOf(String key) {
        return "";
    }

    public static String fromString(String key) {
        return "";
    }
}
