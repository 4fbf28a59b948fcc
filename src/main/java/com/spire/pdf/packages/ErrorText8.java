package com.spire.pdf.packages;

/**
 * Holder of hidden strings. A stand-in: every method returns the empty string, so the strings it
 * would decode stay hidden.
 */
public final class ErrorText8 {
    private ErrorText8() {
    }

    /**
     * Each of the five methods ignores its argument, null included, and returns the empty string.
     */
    public static String getLabel(String encoded) {
        return "";
    }

    public static String getMessage(String encoded) {
        return "";
    }

    public static String getString(String encoded) {
        return "";
    }

    public static String getText(String encoded) {
        return "";
    }

    public static String message(String encoded) {
        return "";
    }
}
