package com.spire.pdf.packages;

/**
 * A computed clear value, kept as the CSS text it was written in.
 */
public class ClearValue {
    private final String text;

    public ClearValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the text exactly as it was given, null included.
        return this.text;
    }
}
