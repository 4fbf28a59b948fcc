package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class Markers2 {
    private final String value;

    private Markers2(String value) {
        this.value = value;
    }

    public static Markers2 wrap(String value) {
        return new Markers2(value);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into the text "null" rather than throwing.
        return String.valueOf(this.value);
    }
}
