package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class ContentStrings {

    /**
     * Holder of static members only; it is never instantiated.
     */
    private ContentStrings() {
    }

    public static String getLiteral(String s) {
        return "";
    }
}
