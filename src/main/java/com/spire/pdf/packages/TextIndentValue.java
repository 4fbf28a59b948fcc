package com.spire.pdf.packages;

/**
 * A computed text-indent value, kept as the CSS text it was written in.
 */
public class TextIndentValue {
    private final String text;

    public TextIndentValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // The text exactly as given; null when made with null.
        return this.text;
    }
}
