package com.spire.pdf.packages;

/**
 * A computed background-attachment value, kept as the CSS text it was written in.
 */
public class BackgroundAttachmentValue {
    private final String text;

    public BackgroundAttachmentValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the stored text unchanged, so writing the value out gives back what was read.
        return this.text;
    }
}
