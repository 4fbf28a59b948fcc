package com.spire.pdf.packages;

/**
 * A computed background value, kept as the CSS text it was written in.
 */
public class BackgroundValue {
    private final String text;

    public BackgroundValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the stored text unchanged.
        return this.text;
    }
}
