package com.spire.pdf.packages;

/**
 * What a PDF stream's data is known to hold: nothing known yet (Unknown, the state after the
 * data is set or cleared), or raw image samples written without an image encoding (RAW).
 */
public enum StreamKind {
    /**
     * Unknown is declared first, so its ordinal is 0 and it sorts first.
     */
    Unknown, RAW
}
