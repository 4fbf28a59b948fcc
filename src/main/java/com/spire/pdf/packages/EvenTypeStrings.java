package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class EvenTypeStrings {
    private EvenTypeStrings() {
    }

    /**
     * All four methods ignore the argument, null included, and return the empty string.
     */
    public static String get(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String getName(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }
}
