package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class TextScrambler {
    /**
     * Private so the class is only used through its static methods.
     */
    private TextScrambler() {
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }

    public static String unscrambleString(String value) {
        return "";
    }

    public static String unscrambleText(String value) {
        return "";
    }
}
