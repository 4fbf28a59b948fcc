package com.spire.pdf.packages;

/**
 * A computed border-radius value, kept as the CSS text it was written in.
 */
public class BorderRadius {
    /**
     * The text is stored exactly as given, and toString returns it unchanged.
     */
    private final String text;

    public BorderRadius(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
