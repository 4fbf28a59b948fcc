package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class ListValue {
    private final float value;

    private ListValue(float value) {
        this.value = value;
    }

    public static ListValue create(float value) {
        return new ListValue(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
