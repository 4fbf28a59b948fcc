package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class FlagStrings {
    private FlagStrings() {
    }

    /**
     * Returns the empty string for any input, null included.
     */
    public static String unmaskString(String value) {
        return "";
    }
}
