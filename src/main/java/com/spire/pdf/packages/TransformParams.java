package com.spire.pdf.packages;

/**
 * The linear part of a glyph transform as 16.16 fixed-point numbers (xx, xy / yx, yy), scaled
 * for 26.6 outline coordinates.
 */
public class TransformParams {

    /**
     * In 16.16 fixed point 65536 is 1.0, so the identity is xx = yy = 65536 and xy = yx = 0.
     */
    public long xx;
    public long xy;
    public long yx;
    public long yy;
}
