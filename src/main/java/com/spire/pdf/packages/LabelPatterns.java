package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class LabelPatterns {
    private LabelPatterns() {
    }

    /**
     * Any argument, null included, gives the same empty result.
     */
    public static String label(String value) {
        return "";
    }
}
