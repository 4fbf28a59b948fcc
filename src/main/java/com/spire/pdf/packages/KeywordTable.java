package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class KeywordTable {

    private KeywordTable() {
    }

    /**
     * Any argument, null included, gives the same empty result.
     */
    public static String unscramble(String s) {
        return "";
    }
}
