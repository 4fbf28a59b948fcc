/*
 * Static string helpers in a class that cannot be instantiated; each of its five methods ignores
 * its argument and returns the empty string.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ScrambledText {
    private ScrambledText() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String scramble(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }

    public static String unscrambleText(String value) {
        return "";
    }

    public static String xorScramble(String value) {
        return "";
    }
}
