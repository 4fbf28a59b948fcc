package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class TypeChecker {
    private TypeChecker() {
    }

    public static String sanitize(String value) {
        // The argument is not read, so every input gives the same result.
        return "";
    }
}
