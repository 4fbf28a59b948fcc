package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class ErrorText9 {

    private ErrorText9() {
    }

    /**
     * Each method ignores its argument, null included, and returns the empty string.
     */
    public static String decode(String s) {
        return "";
    }

    public static String decodeError(String s) {
        return "";
    }

    public static String decrypt(String s) {
        return "";
    }
}
