package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class OperatorMessages {
    /**
     * No instances; only the static lookup is used.
     */
    private OperatorMessages() {
    }

    public static String get(String value) {
        return "";
    }
}
