package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ValueErrors {
    /**
     * No instances; the only member is static.
     */
    private ValueErrors() {
    }

    public static String getMessage(String value) {
        return "";
    }
}
