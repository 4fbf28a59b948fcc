package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class RelationshipParser {
    /**
     * Static access only; the class is not instantiated.
     */
    private RelationshipParser() {
    }

    public static String newTextField(String value) {
        return "";
    }
}
