package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class FlexValue {
    private final String value;

    private FlexValue(String value) {
        this.value = value;
    }

    public static FlexValue wrap(String value) {
        return new FlexValue(value);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null value into the text "null" instead of returning null.
        return String.valueOf(this.value);
    }
}
