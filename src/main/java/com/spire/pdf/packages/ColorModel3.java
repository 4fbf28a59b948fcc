package com.spire.pdf.packages;

/**
 * The family of a renderer color space: device gray, RGB or CMYK, indexed, pattern, or a
 * composite (separation or DeviceN) space.
 */
public enum ColorModel3 {
    GRAY_MODEL,
    RGB_MODEL,
    CMYK_MODEL,
    INDEXED,
    PATTERN,
    /**
     * Separation and DeviceN spaces both fall here and are not told apart.
     */
    COMPOSITE
}
