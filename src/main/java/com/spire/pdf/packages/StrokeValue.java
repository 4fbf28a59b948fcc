package com.spire.pdf.packages;

/**
 * A computed stroke value, kept as the CSS text it was written in.
 */
public class StrokeValue {
    private final String text;

    public StrokeValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // The stored text as written; it may be null.
        return this.text;
    }
}
