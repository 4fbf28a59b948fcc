package com.spire.pdf.packages;

/**
 * The size of an image sample or flag field by its code (0, 1, 2) in the format settings.
 */
public enum SampleSize {
    /**
     * The constants are declared in code order, so each ordinal equals its code.
     */
    SIZE_0,
    SIZE_1,
    SIZE_2
}
