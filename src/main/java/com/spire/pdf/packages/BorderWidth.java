package com.spire.pdf.packages;

/**
 * A computed border-width value, kept as the CSS text it was written in.
 */
public class BorderWidth {
    /**
     * The text is stored exactly as given, and toString returns it unchanged.
     */
    private final String text;

    public BorderWidth(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
