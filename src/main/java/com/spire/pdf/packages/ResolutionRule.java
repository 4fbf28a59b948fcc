package com.spire.pdf.packages;

/**
 * A rule giving the resolution to use, and whether it may be scaled.
 */
public abstract class ResolutionRule {
    /**
     * Whether the resolution from getResolution may be scaled.
     */
    public abstract boolean isScalable();

    public abstract int getResolution();
}
