package com.spire.pdf.packages;

/**
 * One function of a transform list (a translation, a scale or a skew), given as the matrix it
 * stands for.
 */
public abstract class SizeBase {
    /**
     * The function's effect as one affine matrix, for composing with the others.
     */
    public abstract AffineMatrix2 toMatrix();
}
