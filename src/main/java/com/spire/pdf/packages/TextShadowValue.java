package com.spire.pdf.packages;

/**
 * A computed text-shadow value, kept as the CSS text it was written in.
 */
public class TextShadowValue {
    private final String text;

    public TextShadowValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // The text is given back as it was stored, so a written value reads back the same.
        return this.text;
    }
}
