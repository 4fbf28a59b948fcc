package com.spire.pdf.packages;

/**
 * A computed widows value, kept as the CSS text it was written in.
 */
public class WidowsValue {
    private final String text;

    /**
     * Keeps the text verbatim; it is not parsed as a number.
     */
    public WidowsValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
