package com.spire.pdf.packages;

/**
 * A computed text-orientation value, kept as the CSS text it was written in.
 */
public class TextOrientationValue {
    private final String text;

    public TextOrientationValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Gives back the text exactly as it was stored, null included.
        return this.text;
    }
}
