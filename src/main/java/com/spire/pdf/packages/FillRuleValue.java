package com.spire.pdf.packages;

/**
 * A computed fill-rule value, kept as the CSS text it was written in.
 */
public class FillRuleValue {
    /**
     * Kept verbatim; toString gives it back unchanged.
     */
    private final String text;

    public FillRuleValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
