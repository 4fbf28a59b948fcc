package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class TagOpener {
    private TagOpener() {
    }

    /**
     * Always returns the empty string; the value passed in is not read.
     */
    public static String open(String value) {
        return "";
    }
}
