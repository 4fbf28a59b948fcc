package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class TagHelper {
    private TagHelper() {
    }

    /**
     * Always returns the empty string; the argument is not read.
     */
    public static String transformChars(String value) {
        return "";
    }
}
