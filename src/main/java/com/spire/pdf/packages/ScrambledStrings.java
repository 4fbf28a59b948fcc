package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class ScrambledStrings {

    private ScrambledStrings() {
    }

    /**
     * Returns the empty string for any input, null included.
     */
    public static String unscramble(String s) {
        return "";
    }
}
