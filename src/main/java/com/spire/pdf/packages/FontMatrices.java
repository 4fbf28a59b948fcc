package com.spire.pdf.packages;

/**
 * FontMatrix values fonts share.
 */
public final class FontMatrices {
    /** The matrix a font has when it gives none: [0.001 0 0 0.001 0 0], 1000 units per em. */
    public static final FontMatrix DEFAULT = new FontMatrix(0.001, 0, 0, 0.001, 0, 0);

    /**
     * Holder of shared constants only, so it is never made.
     */
    private FontMatrices() {
    }
}
