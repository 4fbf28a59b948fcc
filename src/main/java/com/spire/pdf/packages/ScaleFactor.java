package com.spire.pdf.packages;

/**
 * A zoom factor, as a DrawingML 3-D camera gives it.
 */
public class ScaleFactor {
    private final double value;

    public ScaleFactor(double value) {
        this.value = value;
    }
}
