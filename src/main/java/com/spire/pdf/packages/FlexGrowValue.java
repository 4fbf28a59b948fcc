package com.spire.pdf.packages;

/**
 * A computed flex-grow value, kept as the CSS text it was written in.
 */
public class FlexGrowValue {
    private final String text;

    /**
     * The text is kept as given, null included; toString returns it as is.
     */
    public FlexGrowValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
