package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class StringKeys2 {

    private StringKeys2() {
    }

    /**
     * The argument is never read, so null is accepted.
     */
    public static String decode(String s) {
        return "";
    }
}
