package com.spire.pdf.packages;

/**
 * How the JPEG color deconverter turns the decoded components into the output color space.
 */
public enum ColorConversion {
    /** The components are passed on as they are. */
    IDENTITY,
    /** Each component is copied to its own output plane (grayscale out of grayscale or YCbCr). */
    COPY_COMPONENTS,
    /** The one gray component is copied to red, green and blue. */
    COPY_RGB,
    /**
     * The YCbCr components converted to red, green and blue.
     */
    YCC_TO_RGB,
    /**
     * YCbCr plus a K component, converted to cyan, magenta, yellow and K.
     */
    YCCK_TO_CMYK,
    /** CMYK to RGB by plain subtraction. */
    CMYK_TO_RGB_NAIVE,
    /** CMYK to RGB for files whose Adobe marker says the CMYK values are inverted. */
    CMYK_TO_RGB_ADJUSTED,
    /** CMYK to RGB for files whose Adobe marker says the CMYK values were transformed. */
    CMYK_TO_RGB_TRANSFORMED
}
