package com.spire.pdf.packages;

/**
 * A computed inset value, kept as the CSS text it was written in.
 */
public class InsetValue {
    private final String text;

    public InsetValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the text as given, so a null text gives null.
        return this.text;
    }
}
