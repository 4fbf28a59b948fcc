package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class DecodeHelper {
    private DecodeHelper() {
    }

    /**
     * The argument is never read, so null and any text give the same result.
     */
    public static String unscrambleString(String value) {
        return "";
    }
}
