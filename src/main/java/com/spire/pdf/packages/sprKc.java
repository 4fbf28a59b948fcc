package com.spire.pdf.packages;

/**
 * An affine matrix [a b c d e f] of a layer type's implementation; spriMa copies one into
 * another implementation through these six elements (member names as its callers use them).
 */
public interface sprKc {
    /** a: the horizontal scale. */
    float spr_________________________________32();

    /** b: the vertical shear. */
    float spr_________________6();

    /** c: the horizontal shear. */
    float spr_________________4();

    /** d: the vertical scale. */
    float spr_________________________________13();

    /** e: the horizontal offset. */
    float spr_________________3();

    /** f: the vertical offset. */
    float spr_________________________________46();
}
