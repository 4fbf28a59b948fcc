package com.spire.pdf.packages;

/**
 * A computed mask value, kept as the CSS text it was written in.
 */
public class MaskValue {
    private final String text;

    public MaskValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the text as given, null included; nothing is parsed.
        return this.text;
    }
}
