package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class StringHandler2 {
    private StringHandler2() {
    }

    public static String getMessagePrefix(String value) {
        return "";
    }
}
