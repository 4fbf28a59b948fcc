package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class ValuePairErrors {
    /**
     * No instances; the only member is static.
     */
    private ValuePairErrors() {
    }

    public static String decode(String value) {
        return "";
    }
}
