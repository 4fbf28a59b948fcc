package com.spire.pdf.packages;

/**
 * Holder of hidden strings. A stand-in: every method returns the empty string, so the strings it
 * would decode stay hidden.
 */
public final class TagNames {
    private TagNames() {
    }

    /**
     * This method and every other one here return the empty string whatever the argument; none of
     * them reads its input.
     */
    public static String decode(String encoded) {
        return "";
    }

    public static String decodeName(String encoded) {
        return "";
    }

    public static String decodeString(String encoded) {
        return "";
    }

    public static String getTag(String encoded) {
        return "";
    }

    public static String lookup(String encoded) {
        return "";
    }

    public static String suffixFor(String encoded) {
        return "";
    }

    public static String tagName(String encoded) {
        return "";
    }
}
