package com.spire.pdf.packages;

/**
 * A computed font-size value, kept as the CSS text it was written in (FontSizeValue is the font-size declaration).
 */
public class CssFontSize {
    private final String text;

    public CssFontSize(String text) {
        // No unit is parsed; the text is kept as written, such as "12pt".
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
