package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ValueKeys {
    private ValueKeys() {
    }

    /**
     * Static only; there is no instance to hold state.
     */
    public static String keyOf(String value) {
        return "";
    }
}
