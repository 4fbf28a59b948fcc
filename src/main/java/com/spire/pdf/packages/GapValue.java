package com.spire.pdf.packages;

/**
 * A computed gap value, kept as the CSS text it was written in.
 */
public class GapValue {
    private final String text;

    public GapValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Gives back the text exactly as stored, null included.
        return this.text;
    }
}
