package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class TableLayout {
    private final String value;

    private TableLayout(String value) {
        this.value = value;
    }

    public static TableLayout of(String value) {
        return new TableLayout(value);
    }

    @Override
    public String toString() {
        // String.valueOf gives the text "null" for a null value rather than throwing.
        return String.valueOf(this.value);
    }
}
