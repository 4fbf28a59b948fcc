package com.spire.pdf.exporting.xps.schema;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class LinkTargets {
    /**
     * The class has only static methods, so the private constructor stops instances from being
     * made.
     */
    private LinkTargets() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }
}
