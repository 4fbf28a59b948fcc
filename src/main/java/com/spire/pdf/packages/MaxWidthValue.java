package com.spire.pdf.packages;

/**
 * A computed max-width value, kept as the CSS text it was written in.
 */
public class MaxWidthValue {
    private final String text;

    public MaxWidthValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Gives back the text exactly as it was given, null included.
        return this.text;
    }
}
