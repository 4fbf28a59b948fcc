package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class Frames {
    private final String value;

    private Frames(String value) {
        this.value = value;
    }

    public static Frames wrap(String value) {
        return new Frames(value);
    }

    @Override
    public String toString() {
        // A null value reads as the text "null".
        return String.valueOf(this.value);
    }
}
