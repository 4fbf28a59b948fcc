package com.spire.pdf.packages;

/**
 * A computed perspective value, kept as the CSS text it was written in.
 */
public class PerspectiveValue {
    private final String text;

    public PerspectiveValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the text as given, so a null text gives null.
        return this.text;
    }
}
