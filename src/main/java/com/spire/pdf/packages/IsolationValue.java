package com.spire.pdf.packages;

/**
 * A computed isolation value, kept as the CSS text it was written in.
 */
public class IsolationValue {
    private final String text;

    public IsolationValue(String text) {
        this.text = text;
    }

    /**
     * Gives back the text exactly as it was written, null included.
     */
    @Override
    public String toString() {
        return this.text;
    }
}
