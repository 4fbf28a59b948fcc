package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class MessageFormats {
    private MessageFormats() {
    }

    /**
     * Returns the empty string whatever it is given, null included.
     */
    public static String getMessage(String value) {
        return "";
    }
}
