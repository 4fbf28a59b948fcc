package com.spire.pdf.packages;

/**
 * A computed page-break-inside value, kept as the CSS text it was written in.
 */
public class PageBreakInsideValue {
    private final String text;

    public PageBreakInsideValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // This returns the text exactly as it was given, so writing it reproduces what was read.
        return this.text;
    }
}
