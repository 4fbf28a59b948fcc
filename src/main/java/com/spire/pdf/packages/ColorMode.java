package com.spire.pdf.packages;

/**
 * The kinds of image data the library recognises by their leading bytes.
 */
public enum ColorMode {
    UNKNOWN,
    JPEG,
    PNG,
    BMP,
    GIF,
    TIFF,
    EMF,
    WMF,
    /**
     * Placeable metafiles begin with a header of their own, so they are told apart from plain WMF.
     */
    PLACEABLE_WMF,
    PDF,
    EPS,
    GRAYSCALE
}
