package com.spire.pdf.packages;

/**
 * The tree configuration of SecretSharer's key generation: the number of levels and, per level,
 * the tree height (degrees), the parameter read back by getLimits and the one read back by
 * getThresholds, in the order the constructor takes them.
 */
public class TreeConfig implements CipherParameters {
    private final int length;
    private final int[] degrees;
    private final int[] limits;
    private final int[] thresholds;

    /**
     * @param length the number of levels
     * @param degrees the tree height of each level
     * @param limits the third parameter of each level (getLimits)
     * @param thresholds the fourth parameter of each level (getThresholds)
     */
    public TreeConfig(int length, int[] degrees, int[] limits, int[] thresholds) {
        // The length is stored as given and is not checked against the arrays' lengths.
        this.length = length;
        // The arrays are copied, so later changes by the caller don't alter the configuration. A
        // null array throws NullPointerException.
        this.degrees = degrees.clone();
        this.limits = limits.clone();
        this.thresholds = thresholds.clone();
    }

    public int getLength() {
        return length;
    }

    public int[] getDegrees() {
        // Each getter returns a copy, so callers cannot change the stored levels.
        return degrees.clone();
    }

    public int[] getLimits() {
        return limits.clone();
    }

    public int[] getThresholds() {
        return thresholds.clone();
    }
}
