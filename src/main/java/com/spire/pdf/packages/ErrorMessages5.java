/*
 * Static lookups without state: no method reads its argument, even null, and every call returns an
 * empty string rather than null.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorMessages5 {
    /**
     * Private, to prevent instantiation.
     */
    private ErrorMessages5() {
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String unscrambleText(String value) {
        return "";
    }

    public static String format(String value) {
        return "";
    }

    public static String decodeXor(String value) {
        return "";
    }
}
