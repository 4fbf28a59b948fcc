package com.spire.pdf.packages;

/**
 * The key sizes an algorithm accepts, in bits: from {@code minSize} to {@code maxSize} in steps of
 * {@code skipSize}.
 */
public final class KeySizeRange {
    private final int minSize;
    private final int maxSize;
    private final int skipSize;

    public KeySizeRange(int minSize, int maxSize, int skipSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.skipSize = skipSize;
    }

    public int getMinSize() {
        return minSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getSkipSize() {
        return skipSize;
    }

    /** Whether {@code bits} is one of the sizes of the range. */
    public boolean contains(int bits) {
        // With minSize above maxSize, no size is contained.
        if (bits < minSize || bits > maxSize) {
            return false;
        }
        // A step of 0 allows only minSize; with 128, 256 and step 64, 192 is in and 200 is not.
        return skipSize == 0 ? bits == minSize : (bits - minSize) % skipSize == 0;
    }
}
