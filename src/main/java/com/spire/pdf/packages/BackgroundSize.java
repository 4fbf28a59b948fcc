package com.spire.pdf.packages;

/**
 * A computed background-size value, kept as the CSS text it was written in.
 */
public class BackgroundSize {
    private final String text;

    public BackgroundSize(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the stored text unchanged.
        return this.text;
    }
}
