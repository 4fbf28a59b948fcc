package com.spire.pdf.packages;

/**
 * A computed border-spacing value, kept as the CSS text it was written in.
 */
public class BorderSpacing {
    /**
     * The text is stored exactly as given, and toString returns it unchanged.
     */
    private final String text;

    public BorderSpacing(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
