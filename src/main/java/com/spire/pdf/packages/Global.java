package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Global {
    /**
     * No instances; only the static method is used.
     */
    private Global() {
    }

    public static String decodeString(String value) {
        // Returns the empty string whatever the argument, null included.
        return "";
    }
}
