/*
 * Static-only lookups: none of the seven methods reads its argument, so any input, null included,
 * yields the same empty result and none of them can throw.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorText2 {
    /**
     * Private, so the class is never instantiated.
     */
    private ErrorText2() {
    }

    public static String decodeText(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }
}
