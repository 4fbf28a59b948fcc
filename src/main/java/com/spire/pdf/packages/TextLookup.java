package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class TextLookup {
    /**
     * There are no instances. The members are static and ignore their argument.
     */
    private TextLookup() {
    }

    public static String get(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }
}
