package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class SR {
    private SR() {
    }

    public static String getString(String value) {
        // The given value is never read; every call yields the same result.
        return "";
    }
}
