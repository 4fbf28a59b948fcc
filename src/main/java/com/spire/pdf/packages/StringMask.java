package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class StringMask {
    private StringMask() {
    }

    /**
     * The argument is never read, so null is accepted.
     */
    public static String xorDecode(String value) {
        return "";
    }
}
