package com.spire.pdf.packages;

/**
 * A computed flex-basis value, kept as the CSS text it was written in.
 */
public class FlexBasisValue {
    private final String text;

    /**
     * The text is kept as given, null included; toString returns it as is.
     */
    public FlexBasisValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
