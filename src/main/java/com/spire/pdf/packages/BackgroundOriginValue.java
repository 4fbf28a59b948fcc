package com.spire.pdf.packages;

/**
 * A computed background-origin value, kept as the CSS text it was written in.
 */
public class BackgroundOriginValue {
    private final String text;

    public BackgroundOriginValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the stored text unchanged.
        return this.text;
    }
}
