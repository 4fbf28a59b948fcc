package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class EscapeTargets {
    private EscapeTargets() {
    }

    /**
     * Ignores its argument, null included, and always returns the empty string.
     */
    public static String create(String value) {
        return "";
    }
}
