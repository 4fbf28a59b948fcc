package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class ColorStops {
    private final String value;

    private ColorStops(String value) {
        this.value = value;
    }

    public static ColorStops of(String value) {
        return new ColorStops(value);
    }

    @Override
    public String toString() {
        // A null value prints as "null" instead of throwing.
        return String.valueOf(this.value);
    }
}
