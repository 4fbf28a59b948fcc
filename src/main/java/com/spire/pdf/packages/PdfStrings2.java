package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class PdfStrings2 {
    private PdfStrings2() {
    }

    /**
     * The argument is never read, so null is accepted like any other value.
     */
    public static String resolveText(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }
}
