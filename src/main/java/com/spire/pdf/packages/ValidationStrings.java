package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ValidationStrings {
    /**
     * No instances; the only member is static.
     */
    private ValidationStrings() {
    }

    public static String xorDecode(String value) {
        return "";
    }
}
