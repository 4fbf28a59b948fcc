package com.spire.pdf.packages;

/**
 * A computed counter-reset value, kept as the CSS text it was written in.
 */
public class CounterResetValue {
    private final String text;

    public CounterResetValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the stored text unchanged; a null text gives null.
        return this.text;
    }
}
