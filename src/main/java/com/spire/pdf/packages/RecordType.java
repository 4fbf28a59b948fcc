package com.spire.pdf.packages;

/**
 * Where a PNG chunk may stand in the file relative to the PLTE and IDAT chunks, after the PNG
 * specification's chunk ordering rules.
 */
public enum RecordType {
    /** No constraint (tIME and the text chunks). */
    NONE,
    /** Before PLTE and IDAT (cHRM, gAMA, iCCP, sBIT, sRGB). */
    BEFORE_PLTE_AND_IDAT,
    /** After PLTE, before IDAT (bKGD, tRNS). */
    AFTER_PLTE_BEFORE_IDAT,
    /** After PLTE, before IDAT, and PLTE must be present (hIST). */
    AFTER_PLTE_BEFORE_IDAT_PLTE_REQUIRED,
    /** Before IDAT, PLTE or not (pHYs, sPLT). */
    BEFORE_IDAT,
    /** Not applicable: the critical chunks, whose place the format fixes (IHDR, PLTE). */
    NA
}
