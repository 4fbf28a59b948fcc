package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ChoiceNamesE {
    private ChoiceNamesE() {
    }

    /**
     * The argument is never read; every call returns the same value.
     */
    public static String lookup(String value) {
        return "";
    }
}
