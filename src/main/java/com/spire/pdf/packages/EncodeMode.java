package com.spire.pdf.packages;

/**
 * How an image's samples are compressed when written to a PDF stream: not at all, raw samples
 * as decoded, Flate, LZW, DCT (JPEG) from decoded samples, the JPEG or CCITT data as it came.
 */
public enum EncodeMode {
    NONE,
    RAW,
    FLATE,
    LZW,
    /**
     * DCT encodes decoded samples afresh, while JPEG copies the data as it came.
     */
    DCT,
    JPEG,
    CCITT
}
