package com.spire.pdf.packages;

/**
 * A computed min-height value, kept as the CSS text it was written in.
 */
public class MinHeightValue {
    private final String text;

    public MinHeightValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Gives back the text exactly as it was given.
        return this.text;
    }
}
