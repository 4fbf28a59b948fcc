package com.spire.pdf.packages;

/**
 * Holder of hidden strings. A stand-in: every method returns the empty string, so the strings it
 * would decode stay hidden.
 */
public final class OaepMessages {
    private OaepMessages() {
    }

    /**
     * Both methods return the empty string for any input.
     */
    public static String decodeString(String encoded) {
        return "";
    }

    public static String getMessage(String encoded) {
        return "";
    }
}
