package com.spire.pdf.packages;

/**
 * A computed background-position value, kept as the CSS text it was written in.
 */
public class BackgroundPosition {
    private final String text;

    public BackgroundPosition(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the stored text unchanged.
        return this.text;
    }
}
