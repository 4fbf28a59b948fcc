package com.spire.pdf.packages;

/**
 * Holder of hidden strings. A stand-in: every method returns the empty string, so the strings it
 * would decode stay hidden.
 */
public final class StringTableLine {
    private StringTableLine() {
    }

    /**
     * None of the four methods reads its argument, so a null argument gives the same result.
     */
    public static String get(String encoded) {
        return "";
    }

    public static String localize(String encoded) {
        return "";
    }

    public static String text(String encoded) {
        return "";
    }

    public static String transformText(String encoded) {
        return "";
    }
}
