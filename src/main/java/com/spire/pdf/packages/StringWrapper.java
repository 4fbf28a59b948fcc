package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class StringWrapper {
    private StringWrapper() {
    }

    /**
     * The argument is never read, so null is accepted.
     */
    public static String wrap(String value) {
        return "";
    }
}
