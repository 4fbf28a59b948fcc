package com.spire.pdf.packages;

/**
 * A computed flex-shrink value, kept as the CSS text it was written in.
 */
public class FlexShrinkValue {
    private final String text;

    /**
     * The text is kept as given, null included; toString returns it as is.
     */
    public FlexShrinkValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
