package com.spire.pdf.packages;

// Hidden-string holder: unscramble is a stand-in that returns the empty string.

public final class KeywordTable {

    private KeywordTable() {
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscramble(String s) {
        return "";
    }
}
