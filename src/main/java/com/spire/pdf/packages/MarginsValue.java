package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class MarginsValue {
    private final String value;

    private MarginsValue(String value) {
        this.value = value;
    }

    public static MarginsValue wrap(String value) {
        return new MarginsValue(value);
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // A null value prints as "null" rather than throwing.
        return String.valueOf(this.value);
    }
}
