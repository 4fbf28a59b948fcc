package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class RSPropertyString {
    /**
     * No instances; the class only has a static member.
     */
    private RSPropertyString() {
    }

    /**
     * Always returns the empty string, whatever value is given.
     */
    public static String decodeName(String value) {
        return "";
    }
}
