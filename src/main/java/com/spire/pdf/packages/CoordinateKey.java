package com.spire.pdf.packages;

/**
 * A position (x, y) used as a dictionary key: two keys are equal when both coordinates are.
 */
public final class CoordinateKey {
    private final float x;
    private final float y;

    public CoordinateKey(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CoordinateKey)) {
            return false;
        }
        CoordinateKey other = (CoordinateKey) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps equals
        // consistent with the bit-based hash.
        return Float.compare(x, other.x) == 0 && Float.compare(y, other.y) == 0;
    }

    @Override
    public int hashCode() {
        // Multiplication binds first: (bits(x) * 397) ^ bits(y).
        return Float.floatToIntBits(x) * 397 ^ Float.floatToIntBits(y);
    }
}
