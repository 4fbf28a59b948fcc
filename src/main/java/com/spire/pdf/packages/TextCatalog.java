package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class TextCatalog {
    private TextCatalog() {
    }

    /**
     * The argument is never read; null and any other input give the same result.
     */
    public static String text(String value) {
        return "";
    }
}
