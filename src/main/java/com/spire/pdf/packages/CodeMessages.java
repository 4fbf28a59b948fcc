package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class CodeMessages {
    private CodeMessages() {
    }

    /**
     * The value is ignored, so every call gives the same result.
     */
    public static String getMessage(String value) {
        return "";
    }
}
