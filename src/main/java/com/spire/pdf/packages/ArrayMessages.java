package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ArrayMessages {
    /**
     * No instances: every member is static.
     */
    private ArrayMessages() {
    }

    /**
     * Neither method reads its argument.
     */
    public static String get(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }
}
