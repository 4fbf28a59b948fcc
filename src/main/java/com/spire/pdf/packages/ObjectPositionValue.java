package com.spire.pdf.packages;

/**
 * A computed object-position value, kept as the CSS text it was written in.
 */
public class ObjectPositionValue {
    private final String text;

    public ObjectPositionValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Gives back exactly the text it was built with, null included.
        return this.text;
    }
}
