package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class EntryNames {
    private EntryNames() {
    }

    /**
     * Always returns the empty string, whatever value is given, null included.
     */
    public static String decodeString(String value) {
        return "";
    }
}
