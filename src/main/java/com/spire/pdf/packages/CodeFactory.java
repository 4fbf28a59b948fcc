package com.spire.pdf.packages;

/**
 * A hidden-string holder: its callers read their strings through it; every method here is a stand-in
 * that returns the empty string.
 */
public final class CodeFactory {
    private CodeFactory() {
    }

    /**
     * The key is ignored, so every call gives the same result.
     */
    public static String create(String key) {
        return "";
    }

    public static String createKey(String key) {
        return "";
    }

    public static String decode(String key) {
        return "";
    }

    public static String getCode(String key) {
        return "";
    }
}
