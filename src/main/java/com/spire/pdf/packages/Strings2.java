package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class Strings2 {

    private Strings2() {
    }

    /**
     * None of the three methods reads its argument, so null is accepted.
     */
    public static String decode(String s) {
        return "";
    }

    public static String getText(String s) {
        return "";
    }

    public static String localize(String s) {
        return "";
    }
}
