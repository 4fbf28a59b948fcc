package com.spire.pdf.packages;

/**
 * A computed word-spacing value, kept as the CSS text it was written in.
 */
public class WordSpacing {
    private final String text;

    /**
     * The text is kept as given and toString returns it unchanged.
     */
    public WordSpacing(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
