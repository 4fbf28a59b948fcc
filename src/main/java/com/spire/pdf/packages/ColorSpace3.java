package com.spire.pdf.packages;

/**
 * The colour layout of raster image samples: grey (8 or 16 bits), RGB, RGB
 * with alpha, or not yet known; DEFAULT leaves the choice to the writer.
 */
public enum ColorSpace3 {
    /** Not determined yet; the image data works it out from the pixel format. */
    UNKNOWN,
    /** Whatever the target's default colour layout is. */
    DEFAULT,
    /** One grey sample of 8 bits a pixel. */
    GRAY,
    /** One grey sample of 16 bits a pixel. */
    GRAY16,
    /** Red, green and blue samples. */
    RGB,
    /** Red, green, blue and alpha samples. */
    RGBA
}
