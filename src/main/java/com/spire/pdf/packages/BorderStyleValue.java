package com.spire.pdf.packages;

/**
 * A computed border, outline or column-rule style keyword.
 */
public class BorderStyleValue {
    private final String value;

    private BorderStyleValue(String value) {
        this.value = value;
    }

    public static BorderStyleValue of(String value) {
        return new BorderStyleValue(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
