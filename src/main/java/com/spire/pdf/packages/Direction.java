package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class Direction {
    private final String value;

    private Direction(String value) {
        this.value = value;
    }

    public static Direction of(String value) {
        return new Direction(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
