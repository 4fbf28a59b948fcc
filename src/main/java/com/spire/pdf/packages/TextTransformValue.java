package com.spire.pdf.packages;

/**
 * A computed text-transform keyword.
 */
public class TextTransformValue {
    private final String value;

    private TextTransformValue(String value) {
        this.value = value;
    }

    public static TextTransformValue of(String value) {
        return new TextTransformValue(value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
