package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class EncodingErrorText {
    private EncodingErrorText() {
    }

    public static String decodeString(String value) {
        return "";
    }
}
