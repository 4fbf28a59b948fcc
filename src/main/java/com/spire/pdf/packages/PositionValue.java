package com.spire.pdf.packages;

/** The index a {@link ContentRecord} carries in the low bits of its word, as a value. */
public final class PositionValue {
    private final int value;

    /**
     * Instances are made only through of(), which builds a new one on every call.
     */
    private PositionValue(int value) {
        this.value = value;
    }

    public static PositionValue of(int value) {
        return new PositionValue(value);
    }

    public int getValue() {
        return value;
    }
}
