package com.spire.pdf.packages;

/**
 * A computed image-rendering value, kept as the CSS text it was written in.
 */
public class ImageRenderingValue {
    private final String text;

    public ImageRenderingValue(String text) {
        this.text = text;
    }

    /**
     * The text is given back as stored, so writing it out repeats the input.
     */
    @Override
    public String toString() {
        return this.text;
    }
}
