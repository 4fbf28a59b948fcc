package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class StringResolver {

    private StringResolver() {
    }

    /**
     * The argument is never read, so null is accepted.
     */
    public static String resolve(String s) {
        return "";
    }
}
