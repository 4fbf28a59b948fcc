package com.spire.pdf.packages;

/** How a measure is read: as an exact (absolute) value or as a positive minimum. */
public enum MeasureRule {
    /**
     * Only ABSOLUTE counts as fixed in MeasuredValue; POSITIVE is a minimum.
     */
    ABSOLUTE, POSITIVE
}
