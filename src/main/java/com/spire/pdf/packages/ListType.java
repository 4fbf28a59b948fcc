package com.spire.pdf.packages;

/**
 * Whether a list marks its items with bullets or with numbers.
 */
public enum ListType {
    /**
     * There are only two kinds, and a list is one or the other.
     */
    BULLET,
    NUMERIC
}
