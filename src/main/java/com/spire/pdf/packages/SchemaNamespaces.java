package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class SchemaNamespaces {
    private SchemaNamespaces() {
    }

    /**
     * Returns the empty string for every input, null included.
     */
    public static String decodeString(String value) {
        return "";
    }

    public static String getLabel(String value) {
        return "";
    }
}
