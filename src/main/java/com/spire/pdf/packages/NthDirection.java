package com.spire.pdf.packages;

/**
 * Which end an nth selector counts from: the first sibling (:nth-child) or the last (:nth-last-child).
 */
public enum NthDirection {
    /**
     * FROM_END with CHILD gives :nth-last-child, and with OF_TYPE gives :nth-last-of-type.
     */
    FROM_START,
    FROM_END
}
