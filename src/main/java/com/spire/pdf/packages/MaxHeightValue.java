package com.spire.pdf.packages;

/**
 * A computed max-height value, kept as the CSS text it was written in.
 */
public class MaxHeightValue {
    private final String text;

    public MaxHeightValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Gives back the text exactly as it was given, null included.
        return this.text;
    }
}
