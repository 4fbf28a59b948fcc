package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class PasswordNormalizer {
    private PasswordNormalizer() {
    }

    /**
     * Returns the empty string for every argument.
     */
    public static String normalize(String value) {
        return "";
    }
}
