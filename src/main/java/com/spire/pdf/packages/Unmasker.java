package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Unmasker {
    private Unmasker() {
    }

    public static String unmask(String value) {
        // The argument is not read, so every input gives the same result.
        return "";
    }
}
