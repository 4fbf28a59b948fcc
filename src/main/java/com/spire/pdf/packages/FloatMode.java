package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class FloatMode {
    private final float value;

    private FloatMode(float value) {
        this.value = value;
    }

    public static FloatMode of(float value) {
        return new FloatMode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
