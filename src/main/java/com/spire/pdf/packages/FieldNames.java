package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class FieldNames {
    private FieldNames() {
    }

    public static String get(String value) {
        // The argument is ignored; every value gives the same result.
        return "";
    }
}
