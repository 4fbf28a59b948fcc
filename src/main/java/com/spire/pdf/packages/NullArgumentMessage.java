package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class NullArgumentMessage {
    private NullArgumentMessage() {
    }

    /**
     * Returns the empty string for every argument, null included.
     */
    public static String getMessage(String value) {
        return "";
    }
}
