package com.spire.pdf.packages;

/**
 * A computed border-image value, kept as the CSS text it was written in.
 */
public class BorderImageValue {
    private final String text;

    public BorderImageValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // The text comes back exactly as written, so writing the value out gives the same CSS.
        return this.text;
    }
}
