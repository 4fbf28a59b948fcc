package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: label returns the empty string; the hidden strings are not
 * decoded.
 */
public class FormatLabels {
    public static String label(String value) {
        return "";
    }
}
