package com.spire.pdf.packages;

/**
 * A computed word-wrap value, kept as the CSS text it was written in.
 */
public class WordWrapValue {
    private final String text;

    public WordWrapValue(String text) {
        // The text is kept as given and toString returns it unchanged.
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
