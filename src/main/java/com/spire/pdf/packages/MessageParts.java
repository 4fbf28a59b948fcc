package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class MessageParts {
    private MessageParts() {
    }

    /**
     * Returns the empty string whatever it is given, null included.
     */
    public static String of(String value) {
        return "";
    }
}
