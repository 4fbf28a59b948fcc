package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class Gradient {
    private final String value;

    private Gradient(String value) {
        this.value = value;
    }

    public static Gradient of(String value) {
        return new Gradient(value);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        return String.valueOf(this.value);
    }
}
