package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class Messages5 {
    private Messages5() {
    }

    /**
     * All three methods return the empty string, whatever argument they get.
     */
    public static String decode(String value) {
        return "";
    }

    public static String decodeMessage(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }
}
