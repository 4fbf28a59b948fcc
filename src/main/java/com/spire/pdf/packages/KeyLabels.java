package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class KeyLabels {

    private KeyLabels() {
    }

    /**
     * The argument is never read, so null is accepted.
     */
    public static String getKeyName(String s) {
        return "";
    }
}
