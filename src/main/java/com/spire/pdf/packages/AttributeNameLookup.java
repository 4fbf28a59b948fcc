package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class AttributeNameLookup {
    private AttributeNameLookup() {
    }

    /**
     * Each of the four methods ignores its argument and returns the empty string.
     */
    public static String decodeName(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }

    public static String lookupName(String value) {
        return "";
    }

    public static String presetName(String value) {
        return "";
    }
}
