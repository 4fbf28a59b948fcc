package com.spire.pdf.packages;

/**
 * A computed pointer-events value, kept as the CSS text it was written in.
 */
public class PointerEventsValue {
    private final String text;

    public PointerEventsValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Gives back the text exactly as it was stored.
        return this.text;
    }
}
