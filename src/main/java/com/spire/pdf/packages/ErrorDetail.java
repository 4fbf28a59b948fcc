package com.spire.pdf.packages;

/**
 * Holder of hidden strings. A stand-in: every method returns the empty string, so the strings it
 * would decode stay hidden.
 */
public final class ErrorDetail {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorDetail() {
    }

    public static String decode(String encoded) {
        // The argument is ignored, so null gives the same result.
        return "";
    }

    public static String decodeMessage(String encoded) {
        return "";
    }

    public static String getString(String encoded) {
        return "";
    }

    public static String getText(String encoded) {
        return "";
    }
}
