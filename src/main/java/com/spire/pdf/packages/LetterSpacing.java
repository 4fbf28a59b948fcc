package com.spire.pdf.packages;

/**
 * A computed letter-spacing value, kept as the CSS text it was written in.
 */
public class LetterSpacing {
    /**
     * Kept unparsed; toString gives back exactly the text it was given.
     */
    private final String text;

    public LetterSpacing(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
