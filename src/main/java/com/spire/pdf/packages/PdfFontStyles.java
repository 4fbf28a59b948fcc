package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class PdfFontStyles {

    private PdfFontStyles() {
    }

    public static String decodeString(String s) {
        // Always the empty string, whatever s is, null included.
        return "";
    }
}
