package com.spire.pdf.packages;

/**
 * A computed quotes value, kept as the CSS text it was written in.
 */
public class QuotesValue {
    private final String text;

    public QuotesValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
