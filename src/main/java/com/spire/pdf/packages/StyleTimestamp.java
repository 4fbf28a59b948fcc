package com.spire.pdf.packages;

/**
 * The timestamp of a style as ModelAccessor.getTimestamp gives it: the number of the TIMESTAMP
 * property.
 */
public class StyleTimestamp {
    private final float value;

    private StyleTimestamp(float value) {
        this.value = value;
    }

    /**
     * Takes the place of the private constructor; each call makes a new instance.
     */
    public static StyleTimestamp of(float value) {
        return new StyleTimestamp(value);
    }

    public float getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
