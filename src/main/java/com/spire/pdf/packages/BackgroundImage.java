package com.spire.pdf.packages;

/**
 * A computed background-image value, kept as the CSS text it was written in.
 */
public class BackgroundImage {
    private final String text;

    public BackgroundImage(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the stored text unchanged.
        return this.text;
    }
}
