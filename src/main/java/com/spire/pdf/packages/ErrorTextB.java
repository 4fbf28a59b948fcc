package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorTextB {
    private ErrorTextB() {
    }

    /**
     * Both methods ignore the argument, null included, and return the empty string.
     */
    public static String decodeMessage(String value) {
        return "";
    }

    public static String xorString(String value) {
        return "";
    }
}
