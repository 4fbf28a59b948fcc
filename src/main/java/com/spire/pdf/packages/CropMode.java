package com.spire.pdf.packages;

/**
 * Printer marks of a page: crop marks, cross marks, or none.
 */
public enum CropMode {
    /**
     * Ordinal order is CROP 0, CROSS 1, NONE 2.
     */
    CROP,
    CROSS,
    NONE
}
