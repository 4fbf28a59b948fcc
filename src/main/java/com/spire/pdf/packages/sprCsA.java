package com.spire.pdf.packages;

// Hidden-string holder: spr_________________8 is a stand-in that returns the empty string.

public final class sprCsA {
    private sprCsA() {
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String spr_________________8(String s) {
        return "";
    }
}
