package com.spire.pdf.packages;

/**
 * A computed order value, kept as the CSS text it was written in.
 */
public class OrderValue {
    private final String text;

    public OrderValue(String text) {
        // Stored as given; toString returns exactly this text.
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
