package com.aspose.email.internal.emfdata;

/**
 * A gradient blend: positions with either factors (blend factors) or ARGB colors (preset colors).
 */
public class Blend {
    /**
     * As read, and possibly negative, while the readers shown clamp the arrays to empty. Use the
     * array lengths when iterating.
     */
    private int count;
    // from 0 to 1
    private float[] positions;
    // null for preset colors
    private float[] factors;
    // null for blend factors
    private int[] colors;

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }

    public float[] getPositions() {
        return positions;
    }

    public void setPositions(float[] value) {
        positions = value;
    }

    public float[] getFactors() {
        return factors;
    }

    public void setFactors(float[] value) {
        factors = value;
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] value) {
        colors = value;
    }
}
