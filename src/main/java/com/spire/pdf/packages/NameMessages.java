package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class NameMessages {
    /**
     * No instances; only the static members are used.
     */
    private NameMessages() {
    }

    public static String getString(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }
}
