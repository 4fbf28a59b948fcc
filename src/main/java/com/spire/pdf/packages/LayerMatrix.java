package com.spire.pdf.packages;

/**
 * An affine matrix [a b c d e f] of a layer type's implementation; LayerGraphicsFactory copies one into
 * another implementation through these six elements (member names as its callers use them).
 */
public interface LayerMatrix {
    /** a: the horizontal scale. */
    float getScaleX();

    /** b: the vertical shear. */
    float getShearY();

    /** c: the horizontal shear. */
    float getShearX();

    /** d: the vertical scale. */
    float getScaleY();

    /** e: the horizontal offset. */
    float getTranslateX();

    /** f: the vertical offset. */
    float getTranslateY();
}
