package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class PaintValue {
    private final String value;

    private PaintValue(String value) {
        this.value = value;
    }

    public static PaintValue wrap(String value) {
        return new PaintValue(value);
    }

    @Override
    public String toString() {
        // String.valueOf prints a null value as "null" instead of throwing.
        return String.valueOf(this.value);
    }
}
