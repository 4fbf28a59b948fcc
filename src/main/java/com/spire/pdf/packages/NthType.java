package com.spire.pdf.packages;

/**
 * What an nth selector counts: all the siblings (:nth-child) or those of the element's own type (:nth-of-type).
 */
public enum NthType {
    /**
     * CHILD counts every sibling, while OF_TYPE counts only those sharing the element's name.
     */
    CHILD,
    OF_TYPE
}
