package com.spire.pdf.packages;

/**
 * Which quantizing pass the JPEG color quantizer runs: without dithering (three components, or
 * any number summed per component), with ordered dithering (likewise), or with error diffusion.
 */
public enum QuantizerState {
    RGB_NO_DITHER,
    SUM_NO_DITHER,
    RGB_DITHER,
    ORDERED_DITHER,
    ERROR_DITHER
}
