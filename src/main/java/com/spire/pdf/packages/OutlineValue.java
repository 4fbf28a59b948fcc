package com.spire.pdf.packages;

/**
 * A computed outline value, kept as the CSS text it was written in.
 */
public class OutlineValue {
    private final String text;

    public OutlineValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // The text is returned unchanged, so writing it gives back what was read.
        return this.text;
    }
}
