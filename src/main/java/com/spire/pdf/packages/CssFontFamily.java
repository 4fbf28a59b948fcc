package com.spire.pdf.packages;

/**
 * A computed font-family value, kept as the CSS text it was written in (FontFamilyValue is the font-family declaration).
 */
public class CssFontFamily {
    private final String text;

    public CssFontFamily(String text) {
        // Kept as written; toString gives back exactly this text, null included.
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
