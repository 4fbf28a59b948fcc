package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class ColumnValue {
    private final String value;

    private ColumnValue(String value) {
        this.value = value;
    }

    public static ColumnValue of(String value) {
        return new ColumnValue(value);
    }

    @Override
    public String toString() {
        // A null value prints as "null" instead of throwing.
        return String.valueOf(this.value);
    }
}
