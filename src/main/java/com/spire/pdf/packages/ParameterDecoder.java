package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ParameterDecoder {
    private ParameterDecoder() {
    }

    /**
     * Returns the empty string for any value, null included.
     */
    public static String decodeText(String value) {
        return "";
    }
}
