package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class FilterValue {
    private final String value;

    private FilterValue(String value) {
        this.value = value;
    }

    public static FilterValue of(String value) {
        return new FilterValue(value);
    }

    @Override
    public String toString() {
        // A null value prints as "null" through String.valueOf.
        return String.valueOf(this.value);
    }
}
