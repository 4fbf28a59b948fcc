/*
 * Fourteen static lookup methods, each of which ignores its argument and returns the empty string,
 * null argument included. No state is kept and no call order matters, so any of them can be called
 * at any time with the same result.
 */
package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class StringPool {
    /**
     * Only static members; the private constructor keeps the class from being instantiated.
     */
    private StringPool() {
    }

    public static String lookup(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String get(String value) {
        return "";
    }

    public static String decodeText(String value) {
        return "";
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

    public static String textOf(String value) {
        return "";
    }

    public static String localize(String value) {
        return "";
    }

    public static String decodeName(String value) {
        return "";
    }

    public static String xorDecode(String value) {
        return "";
    }

    public static String decrypt(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }

    public static String of(String value) {
        return "";
    }
}
