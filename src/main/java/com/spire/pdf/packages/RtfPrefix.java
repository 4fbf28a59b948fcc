package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class RtfPrefix {

    private RtfPrefix() {
    }

    /**
     * Always returns the empty string; s is never read.
     */
    public static String decode(String s) {
        return "";
    }

    public static String prefixOf(String s) {
        return "";
    }
}
