package com.spire.pdf.packages;

// Hidden-string holder: spr_________________3 is a stand-in that returns the empty string.

public final class sprIz {
    private sprIz() {
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String spr_________________3(String s) {
        return "";
    }
}
