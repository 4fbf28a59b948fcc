package com.spire.pdf.packages;

/**
 * The device color space colors are written in: RGB (DeviceRGB), CMYK (DeviceCMYK), GRAY
 * (DeviceGray), or INDEXED (a palette over one of them).
 */
public enum ColorSpaceType {
    /**
     * DEFAULT refers to this constant, so changing it changes every colour space that is not
     * chosen.
     */
    RGB,
    CMYK,
    GRAY,
    INDEXED;

    /** The color space used where none is chosen. */
    public static final ColorSpaceType DEFAULT = RGB;
}
