package com.spire.pdf.packages;

/**
 * A computed style value, as its getter reads it.
 */
public class CounterValue {
    private final float value;

    private CounterValue(float value) {
        this.value = value;
    }

    public static CounterValue create(float value) {
        return new CounterValue(value);
    }

    public float getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Float formatting applies, so a value of 2 prints as 2.0.
        return String.valueOf(this.value);
    }
}
