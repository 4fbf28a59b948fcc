package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class EmptyCells {
    private final String value;

    private EmptyCells(String value) {
        this.value = value;
    }

    public static EmptyCells of(String value) {
        return new EmptyCells(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
