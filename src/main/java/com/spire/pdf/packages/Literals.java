package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Literals {
    private Literals() {
    }

    /**
     * Returns the empty string for any argument.
     */
    public static String of(String value) {
        return "";
    }
}
