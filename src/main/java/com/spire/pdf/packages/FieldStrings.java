package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: decodeString returns the empty string.
 */
public final class FieldStrings {
    private FieldStrings() {
    }

    public static String decodeString(String value) {
        return "";
    }
}
