package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String build(String value) {
        // Returns the empty string whatever it is given, null included.
        return "";
    }
}
