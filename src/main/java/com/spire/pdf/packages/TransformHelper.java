package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: transformChars returns the empty string; the hidden
 * strings are not decoded.
 */
public final class TransformHelper {
    /**
     * Holds only static members and is never instantiated.
     */
    private TransformHelper() {
    }

    public static String transformChars(String value) {
        return "";
    }
}
