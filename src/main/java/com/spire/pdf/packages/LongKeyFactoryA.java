package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class LongKeyFactoryA {
    private LongKeyFactoryA() {
    }

    /**
     * Returns the empty string whatever the argument, null included.
     */
    public static String create(String value) {
        return "";
    }
}
