package com.spire.pdf.packages;

/**
 * A computed tab-size value, kept as the CSS text it was written in.
 */
public class TabSizeValue {
    private final String text;

    public TabSizeValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the stored text as given, so a null text gives null.
        return this.text;
    }
}
