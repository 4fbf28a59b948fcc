package com.spire.pdf.packages;

/**
 * Stands for a value that was never set, as against a value set to null.
 */
public final class UnsetValue {
    /**
     * There is a single instance, so test for it with ==.
     */
    public static final UnsetValue VALUE = new UnsetValue();

    private UnsetValue() {
    }
}
