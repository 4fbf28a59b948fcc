package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class UnicodeBidi {
    private final String value;

    private UnicodeBidi(String value) {
        this.value = value;
    }

    public static UnicodeBidi of(String value) {
        return new UnicodeBidi(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
