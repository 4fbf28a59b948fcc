package com.spire.pdf.packages;

/**
 * A computed stroke-width value, kept as the CSS text it was written in.
 */
public class StrokeWidthValue {
    private final String text;

    public StrokeWidthValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // The stored text as written; it may be null.
        return this.text;
    }
}
