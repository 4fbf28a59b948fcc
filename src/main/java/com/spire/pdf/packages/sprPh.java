package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class sprPh {

    private sprPh() {
    }

    public static String spr_________________8(String s) {
        // Ignores its argument, null included; the result is always the empty string.
        return "";
    }
}
