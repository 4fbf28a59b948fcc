package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ReaderMessages {
    private ReaderMessages() {
    }

    public static String getMessage(String value) {
        // Returns "" for any argument, null included.
        return "";
    }
}
