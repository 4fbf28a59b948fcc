package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class ExceptionPrefixes {
    private ExceptionPrefixes() {
    }

    /**
     * Ignores its argument, null included, so the prefix is always the empty string.
     */
    public static String prefix(String value) {
        return "";
    }
}
