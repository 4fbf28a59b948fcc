/*
 * Six static lookups share one behaviour: the argument is never read, so every input, null
 * included, maps to the empty string and none can throw.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ErrorTexts {
    /**
     * Private: only the static members are used.
     */
    private ErrorTexts() {
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String get(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }
}
