package com.spire.pdf.packages;

/**
 * A computed list-style-image value, kept as the CSS text it was written in.
 */
public class ListStyleImageValue {
    private final String text;

    public ListStyleImageValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the text as stored, null included.
        return this.text;
    }
}
