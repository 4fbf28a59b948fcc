package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class InvalidStateMessages {
    private InvalidStateMessages() {
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }
}
