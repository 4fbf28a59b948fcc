package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class CaptionSide {
    private final String value;

    private CaptionSide(String value) {
        this.value = value;
    }

    public static CaptionSide of(String value) {
        return new CaptionSide(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
