package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class MaskStrings {

    private MaskStrings() {
    }

    /**
     * Ignores its argument; always returns the empty string.
     */
    public static String unmask(String s) {
        return "";
    }

    public static String getText(String s) {
        return "";
    }
}
