package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class TextOverflow {
    private final float value;

    private TextOverflow(float value) {
        this.value = value;
    }

    public static TextOverflow of(float value) {
        return new TextOverflow(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
