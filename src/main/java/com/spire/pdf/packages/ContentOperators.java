package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ContentOperators {
    /**
     * No instances; getName ignores its argument and gives the same value every time.
     */
    private ContentOperators() {
    }

    public static String getName(String value) {
        return "";
    }
}
