package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class TextResource {
    /**
     * There are no instances. The members are static and ignore their argument.
     */
    private TextResource() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String transformText(String value) {
        return "";
    }
}
