package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class GlobalOptions1 {
    /**
     * No instances; only the static method is used.
     */
    private GlobalOptions1() {
    }

    public static String unscrambleMessage(String value) {
        // Returns the empty string whatever the argument, null included.
        return "";
    }
}
