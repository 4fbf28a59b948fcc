package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class Hyphens {
    private final String value;

    private Hyphens(String value) {
        this.value = value;
    }

    public static Hyphens wrap(String value) {
        return new Hyphens(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
