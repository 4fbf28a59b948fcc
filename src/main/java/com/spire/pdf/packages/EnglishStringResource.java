package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class EnglishStringResource {
    private EnglishStringResource() {
    }

    /**
     * Always returns the empty string, whatever value is passed.
     */
    public static String getString(String value) {
        return "";
    }
}
