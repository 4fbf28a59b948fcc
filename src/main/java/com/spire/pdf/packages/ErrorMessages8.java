package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class ErrorMessages8 {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessages8() {
    }

    /**
     * Every method ignores its argument, so a null argument gives the same result as any other.
     */
    public static String decode(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String decrypt(String value) {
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

    public static String unscrambleText(String value) {
        return "";
    }
}
