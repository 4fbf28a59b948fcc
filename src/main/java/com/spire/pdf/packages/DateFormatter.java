package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden
 * strings are not decoded.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    /**
     * The argument is never read, so every input, null included, gives the same result.
     */
    public static String unscramble(String value) {
        return "";
    }
}
