package com.spire.pdf.packages;

/**
 * A computed style value, kept as the CSS text it was written in.
 */
public class EventTargets {
    private final String text;

    public EventTargets(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the text as given, which is null for the default value.
        return this.text;
    }
}
