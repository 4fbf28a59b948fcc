package com.spire.pdf.packages;

public abstract interface PixelTransformer
{
    public abstract void transformPixels(ColorSpace2 colorSpace, int[] pixels, BlockOptions src, BlockOptions dest);
}
