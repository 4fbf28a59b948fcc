package com.spire.pdf.packages;

/**
 * A computed z-index value, kept as the CSS text it was written in.
 */
public class StackOrder {
    private final String text;

    /**
     * Kept as written; "auto" and numbers are not told apart here.
     */
    public StackOrder(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
