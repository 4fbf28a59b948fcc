package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class CharTransformer {
    private CharTransformer() {
    }

    public static String transformChars(String value) {
        // The argument is not read, so every input gives the same result.
        return "";
    }
}
