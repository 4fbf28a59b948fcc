package com.spire.pdf.packages;

/**
 * A computed padding value, kept as the CSS text it was written in.
 */
public class PaddingValue {
    private final String text;

    public PaddingValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // This returns the text exactly as it was given, so writing it reproduces what was read.
        return this.text;
    }
}
