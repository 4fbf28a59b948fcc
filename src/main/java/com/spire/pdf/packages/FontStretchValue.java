package com.spire.pdf.packages;

/**
 * A computed font-stretch value, kept as the CSS text it was written in.
 */
public class FontStretchValue {
    private final String text;

    public FontStretchValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Gives the text as it was kept, so writing a value back reproduces it unchanged.
        return this.text;
    }
}
