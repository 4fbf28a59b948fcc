package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class TextBox {
    private final String value;

    private TextBox(String value) {
        this.value = value;
    }

    public static TextBox wrap(String value) {
        return new TextBox(value);
    }

    @Override
    public String toString() {
        // String.valueOf gives "null" for a null value instead of throwing.
        return String.valueOf(this.value);
    }
}
