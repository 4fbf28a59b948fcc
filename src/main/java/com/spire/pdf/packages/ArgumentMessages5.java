package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ArgumentMessages5 {
    /**
     * No instances: every member is static.
     */
    private ArgumentMessages5() {
    }

    /**
     * None of the three methods reads its argument.
     */
    public static String decodeText(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }
}
