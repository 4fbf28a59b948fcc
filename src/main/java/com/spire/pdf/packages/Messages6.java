package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Messages6 {
    private Messages6() {
    }

    /**
     * Both methods return the empty string whatever they are given.
     */
    public static String getMessage(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }
}
