package com.spire.pdf.packages;

/**
 * A hidden-string holder: its callers read their strings through it; every method here is a stand-in
 * that returns the empty string.
 */
public final class MessageText2 {
    private MessageText2() {
    }

    /**
     * Both methods ignore the key and return the empty string.
     */
    public static String getMessage(String key) {
        return "";
    }

    public static String getText(String key) {
        return "";
    }
}
