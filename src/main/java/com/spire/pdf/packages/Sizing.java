package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class Sizing {
    private final String value;

    private Sizing(String value) {
        this.value = value;
    }

    public static Sizing of(String value) {
        return new Sizing(value);
    }

    @Override
    public String toString() {
        // String.valueOf prints "null" for a null value rather than throwing.
        return String.valueOf(this.value);
    }
}
