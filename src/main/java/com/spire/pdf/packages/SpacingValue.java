package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class SpacingValue {
    private final String value;

    private SpacingValue(String value) {
        this.value = value;
    }

    public static SpacingValue wrap(String value) {
        return new SpacingValue(value);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into the text "null" rather than failing.
        return String.valueOf(this.value);
    }
}
