package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Resources2 {
    /**
     * Only static members; the private constructor stops instances being made.
     */
    private Resources2() {
    }

    /**
     * The argument is not read.
     */
    public static String getLiteral(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String getString(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }
}
