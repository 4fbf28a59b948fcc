package com.spire.pdf.packages;

/**
 * A computed opacity value, kept as the CSS text it was written in.
 */
public class Opacity {
    private final String text;

    public Opacity(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // The text is given back unchanged, so writing reproduces what was read.
        return this.text;
    }
}
