package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class RateMessages {

    private RateMessages() {
    }

    /**
     * Always returns the empty string, whatever s is given.
     */
    public static String decryptText(String s) {
        return "";
    }
}
