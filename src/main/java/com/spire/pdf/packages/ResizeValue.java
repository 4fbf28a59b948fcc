package com.spire.pdf.packages;

/**
 * A computed resize value, kept as the CSS text it was written in.
 */
public class ResizeValue {
    private final String text;

    public ResizeValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // The text comes back exactly as kept, so writing repeats the input.
        return this.text;
    }
}
