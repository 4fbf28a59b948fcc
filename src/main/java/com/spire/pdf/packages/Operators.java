package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Operators {
    /**
     * No instances; only the static lookup is used.
     */
    private Operators() {
    }

    public static String value(String value) {
        return "";
    }
}
