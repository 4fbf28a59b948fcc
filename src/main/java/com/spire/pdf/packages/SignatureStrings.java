package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class SignatureStrings {
    private SignatureStrings() {
    }

    /**
     * Returns the empty string for any input, null included.
     */
    public static String getString(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }
}
