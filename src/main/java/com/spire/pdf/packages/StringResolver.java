package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(String value) {
        return "";
    }
}
