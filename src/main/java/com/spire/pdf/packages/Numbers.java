package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose decode returns the empty string; the strings stay hidden.
public final class Numbers {

    private Numbers() {
    }

    /**
     * Returns the empty string for every input, null included.
     */
    public static String unscramble(String s) {
        return "";
    }
}
