package com.spire.pdf.packages;

/**
 * A computed orphans value, kept as the CSS text it was written in.
 */
public class OrphansValue {
    private final String text;

    public OrphansValue(String text) {
        // Stored as given; toString returns exactly this text.
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
