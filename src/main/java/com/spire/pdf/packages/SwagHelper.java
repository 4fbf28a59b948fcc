package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class SwagHelper {
    private SwagHelper() {
    }

    /**
     * Gives the empty string whatever is passed, null included.
     */
    public static String decode(String value) {
        return "";
    }
}
