package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class InnerText5 {
    private InnerText5() {
    }

    /**
     * Returns the empty string whatever value is given, null included.
     */
    public static String getText(String value) {
        return "";
    }
}
