package com.spire.pdf.packages;

/**
 * A computed min-width value, kept as the CSS text it was written in.
 */
public class MinWidthValue {
    private final String text;

    public MinWidthValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Gives back the text exactly as it was given.
        return this.text;
    }
}
