package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: xorDecode returns the empty string; the hidden strings are not
 * decoded.
 */
public class GraphicsModes {
    public static String xorDecode(String value) {
        return "";
    }
}
