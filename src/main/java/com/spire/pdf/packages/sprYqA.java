package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class sprYqA {

    private sprYqA() {
    }

    public static String spr_________________20(String s) {
        // Ignores its argument, null included; the result is always the empty string.
        return "";
    }
}
