package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class Grid {
    private final String value;

    private Grid(String value) {
        this.value = value;
    }

    public static Grid wrap(String value) {
        return new Grid(value);
    }

    @Override
    public String toString() {
        // A null value prints as "null" rather than throwing.
        return String.valueOf(this.value);
    }
}
