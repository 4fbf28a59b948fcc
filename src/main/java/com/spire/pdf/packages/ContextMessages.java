package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ContextMessages {
    /**
     * Holder of static members only; it is never instantiated.
     */
    private ContextMessages() {
    }

    public static String unscramble(String value) {
        return "";
    }
}
