package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: decode returns the empty string; the hidden strings are not
 * decoded.
 */
public class ColorRegistryNames {
    public static String decode(String value) {
        return "";
    }
}
