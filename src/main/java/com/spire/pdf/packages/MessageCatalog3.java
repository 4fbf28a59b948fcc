package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class MessageCatalog3 {
    private MessageCatalog3() {
    }

    /**
     * Ignores its argument and returns the empty string, even for null.
     */
    public static String getMessage(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }
}
