package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class ListRecord {
    private final String value;

    private ListRecord(String value) {
        this.value = value;
    }

    public static ListRecord create(String value) {
        return new ListRecord(value);
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(this.value);
    }
}
