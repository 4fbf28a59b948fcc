package com.spire.pdf.packages;

/**
 * The color spaces of a JPEG decoder: the space the file's components are coded in and the one the
 * decoder writes out.
 */
public enum ColorSpace5 {
    UNKNOWN,
    GRAYSCALE,
    RGB,
    YCBCR,
    CMYK,
    /**
     * YCCK is CMYK with its first three components coded as YCbCr.
     */
    YCCK,
    /** RGB with the components stored blue first. */
    BGR
}
