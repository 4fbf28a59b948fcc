package com.spire.pdf.packages;

/**
 * A computed list-style value, kept as the CSS text it was written in.
 */
public class ListStyleValue {
    private final String text;

    public ListStyleValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the text as stored, null included.
        return this.text;
    }
}
