package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class ErrorTextCodec {
    private ErrorTextCodec() {
    }

    /**
     * Ignores its argument, null included, and always returns the empty string.
     */
    public static String decodeString(String value) {
        return "";
    }
}
