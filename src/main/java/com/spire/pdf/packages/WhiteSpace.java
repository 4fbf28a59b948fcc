package com.spire.pdf.packages;

/**
 * A computed white-space value, kept as the CSS text it was written in.
 */
public class WhiteSpace {
    private final String text;

    /**
     * Keeps the text verbatim, with no keyword check or normalisation.
     */
    public WhiteSpace(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
