package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class FormatLabels {

    /**
     * Holds static members only; the private constructor stops instances.
     */
    private FormatLabels() {
    }

    public static String label(String s) {
        return "";
    }
}
