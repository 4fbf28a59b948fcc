package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class ErrorText3 {

    private ErrorText3() {
    }

    /**
     * Each method ignores its argument, null included, and returns the empty string.
     */
    public static String decode(String s) {
        return "";
    }

    public static String describe(String s) {
        return "";
    }

    public static String getText(String s) {
        return "";
    }
}
