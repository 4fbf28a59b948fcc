package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class CapType {
    private CapType() {
    }

    /**
     * Ignores its argument and always returns the empty string.
     */
    public static String decodeString(String value) {
        return "";
    }
}
