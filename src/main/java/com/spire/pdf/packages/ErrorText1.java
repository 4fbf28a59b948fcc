package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorText1 {
    private ErrorText1() {
    }

    /**
     * Ignores its argument, null included, and always returns the empty string.
     */
    public static String decode(String value) {
        return "";
    }
}
