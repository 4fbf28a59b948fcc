package com.spire.pdf.packages;

/**
 * Holder of hidden strings. A stand-in: every method returns the empty string, so the strings it
 * would decode stay hidden.
 */
public final class StringKeys {
    private StringKeys() {
    }

    /**
     * No method here reads its argument; null is accepted, and every call gives the same result
     * whatever it is passed.
     */
    public static String get(String encoded) {
        return "";
    }

    public static String getKey(String encoded) {
        return "";
    }

    public static String getMessage(String encoded) {
        return "";
    }

    public static String getString(String encoded) {
        return "";
    }

    public static String keyFor(String encoded) {
        return "";
    }

    public static String keyOf(String encoded) {
        return "";
    }
}
