package com.spire.pdf.packages;

/**
 * A computed box-shadow value, kept as the CSS text it was written in.
 */
public class BoxShadowValue {
    /**
     * The text is stored exactly as given, and toString returns it unchanged.
     */
    private final String text;

    public BoxShadowValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
