package com.spire.pdf.packages;

/**
 * The dithering a JPEG decoder's color quantizer uses: none (one pass to the nearest palette
 * color), ordered dithering, or error diffusion.
 */
public enum ColorQuantMode {
    /**
     * ONE_PASS is the choice with no dithering. The other two both dither.
     */
    ONE_PASS,
    DITHERED,
    ERROR_DIFFUSION
}
