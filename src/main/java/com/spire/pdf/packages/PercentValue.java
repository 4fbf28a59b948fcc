package com.spire.pdf.packages;

/**
 * A fraction held as a double (0 to 1 for a colour component), as RgbPercentColor reads it.
 */
public class PercentValue {
    private final double value;

    public PercentValue(double value) {
        // No range check is made; any double, NaN included, is kept.
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
