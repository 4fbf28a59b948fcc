package com.spire.pdf.packages;

/**
 * A computed style value, kept as the CSS text it was written in.
 */
public class StyleIndex {
    private final String text;

    public StyleIndex(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Gives back the CSS text unchanged; null if built with null.
        return this.text;
    }
}
