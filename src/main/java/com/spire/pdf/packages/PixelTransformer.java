/*
 * Transforms an array of pixels for a colour space between two block layouts.
 */
package com.spire.pdf.packages;

public abstract interface PixelTransformer
{
    public abstract void transformPixels(Rect colorSpace, int[] pixels, BlockOptions src, BlockOptions dest);
}
