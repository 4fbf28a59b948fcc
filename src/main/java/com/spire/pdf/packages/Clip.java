package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class Clip {
    private final String value;

    private Clip(String value) {
        this.value = value;
    }

    public static Clip wrap(String value) {
        return new Clip(value);
    }

    @Override
    public String toString() {
        // Unlike ClearValue, a null value prints as "null".
        return String.valueOf(this.value);
    }
}
