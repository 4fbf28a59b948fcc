package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class AltModeKey {

    private AltModeKey() {
    }

    /**
     * s is never read, so null is accepted.
     */
    public static String of(String s) {
        return "";
    }
}
