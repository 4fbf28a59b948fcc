package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class AccessorPrefix {
    private AccessorPrefix() {
    }

    /**
     * Gives the empty string for every value, null included.
     */
    public static String getSuffix(String value) {
        return "";
    }
}
