package com.spire.pdf.packages;

/**
 * A hidden-string holder: its callers read their strings through it; every method here is a stand-in
 * that returns the empty string.
 */
public final class ErrorCodeBase {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorCodeBase() {
    }

    public static String getString(String key) {
        return "";
    }
}
