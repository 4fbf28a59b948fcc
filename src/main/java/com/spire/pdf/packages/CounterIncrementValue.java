package com.spire.pdf.packages;

/**
 * A computed counter-increment value, kept as the CSS text it was written in.
 */
public class CounterIncrementValue {
    private final String text;

    public CounterIncrementValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Gives back the stored text exactly, and null when none was given.
        return this.text;
    }
}
