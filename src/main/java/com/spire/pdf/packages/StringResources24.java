package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class StringResources24 {
    private StringResources24() {
    }

    /**
     * The argument is never read, so null is accepted.
     */
    public static String get(String value) {
        return "";
    }
}
