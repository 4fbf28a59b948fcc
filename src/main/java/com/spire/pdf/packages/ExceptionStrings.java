package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class ExceptionStrings {
    private ExceptionStrings() {
    }

    /**
     * Both methods ignore the argument, null included, and return the empty string.
     */
    public static String decodeMessage(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }
}
