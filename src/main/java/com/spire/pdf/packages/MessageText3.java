package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class MessageText3 {
    private MessageText3() {
    }

    /**
     * Both methods return the empty string whatever they are given.
     */
    public static String decode(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }
}
