package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class GeometryValue {
    private final String value;

    private GeometryValue(String value) {
        this.value = value;
    }

    public static GeometryValue wrap(String value) {
        return new GeometryValue(value);
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into "null", where getValue returns null.
        return String.valueOf(this.value);
    }
}
