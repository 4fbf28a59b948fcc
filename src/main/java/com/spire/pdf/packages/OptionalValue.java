package com.spire.pdf.packages;

/**
 * A computed style value, kept as the CSS text it was written in.
 */
public class OptionalValue {
    private final String text;

    public OptionalValue(String text) {
        // Kept as given, null included; toString then returns null.
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
