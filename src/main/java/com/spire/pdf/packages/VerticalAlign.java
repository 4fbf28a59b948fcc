package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class VerticalAlign {
    private final String value;

    private VerticalAlign(String value) {
        this.value = value;
    }

    public static VerticalAlign of(String value) {
        return new VerticalAlign(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
