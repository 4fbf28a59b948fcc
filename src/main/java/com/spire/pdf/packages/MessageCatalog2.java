package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class MessageCatalog2 {
    private MessageCatalog2() {
    }

    public static String create(String value) {
        // Every method here returns the empty string whatever it is given.
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }
}
