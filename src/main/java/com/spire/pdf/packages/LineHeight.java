package com.spire.pdf.packages;

/**
 * A computed line-height value, kept as the CSS text it was written in.
 */
public class LineHeight {
    private final String text;

    public LineHeight(String text) {
        // The text is not parsed or checked here, and null is kept as given.
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
