package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class LeftPad {

    /**
     * No instances: the class only holds its static methods.
     */
    private LeftPad() {
    }

    public static String decodeMessage(String s) {
        return "";
    }

    public static String getKey(String s) {
        return "";
    }

    public static String unscramble(String s) {
        return "";
    }
}
