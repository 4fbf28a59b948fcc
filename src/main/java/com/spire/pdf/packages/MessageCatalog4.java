package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class MessageCatalog4 {
    private MessageCatalog4() {
    }

    /**
     * Each of these four methods ignores its argument, null included, and returns the empty
     * string.
     */
    public static String decode(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String lookupMessage(String value) {
        return "";
    }
}
