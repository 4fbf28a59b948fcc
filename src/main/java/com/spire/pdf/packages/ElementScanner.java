package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class ElementScanner {
    private ElementScanner() {
    }

    /**
     * Returns the empty string for any argument, null included.
     */
    public static String xorDecode(String value) {
        return "";
    }
}
