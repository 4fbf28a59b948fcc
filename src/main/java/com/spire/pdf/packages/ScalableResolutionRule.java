package com.spire.pdf.packages;

public final class ScalableResolutionRule extends ResolutionRule {
    /*
     *  Gets whether the resolution rule is scalable.
     */
    @Override
    public boolean isScalable() {
        return false;
    }

    /*
     *  Gets the resolution.
     */
    @Override
    public int getResolution() {
        return 96;
    }
}
