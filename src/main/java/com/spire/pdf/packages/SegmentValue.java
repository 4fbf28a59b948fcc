package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class SegmentValue {
    private final float value;

    /**
     * Instances never change; create is the only way to build one.
     */
    private SegmentValue(float value) {
        this.value = value;
    }

    public static SegmentValue create(float value) {
        return new SegmentValue(value);
    }

    public float getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Prints the float as Java does, e.g. 1.5 gives "1.5".
        return String.valueOf(this.value);
    }
}
