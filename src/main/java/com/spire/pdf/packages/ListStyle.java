package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class ListStyle {
    private final float value;

    private ListStyle(float value) {
        this.value = value;
    }

    public static ListStyle of(float value) {
        return new ListStyle(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
