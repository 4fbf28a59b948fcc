package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class Columns {
    private final float value;

    private Columns(float value) {
        this.value = value;
    }

    public static Columns of(float value) {
        return new Columns(value);
    }

    @Override
    public String toString() {
        // Prints as Java's float text, so 2 becomes "2.0".
        return String.valueOf(this.value);
    }
}
