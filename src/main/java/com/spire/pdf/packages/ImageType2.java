package com.spire.pdf.packages;

/**
 * The format of a picture stored in a drawing blip. The KIND_ constants stand for formats whose
 * names are hidden in the callers.
 */
public enum ImageType2 {
    /**
     * JPEG and JPG are separate constants, as are NONE, UNKNOWN and DEFAULT.
     */
    NONE,
    UNKNOWN,
    DEFAULT,
    JPEG,
    PNG,
    KIND_A,
    KIND_B,
    KIND_C,
    KIND_D,
    KIND_E,
    KIND_F,
    KIND_G,
    TIFF,
    JPG,
    GIF,
    EMF,
    WMF,
    DIB
}
