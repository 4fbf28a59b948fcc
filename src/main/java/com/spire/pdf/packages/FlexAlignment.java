package com.spire.pdf.packages;

/**
 * A CSS flexbox alignment of items along the cross axis (align-items, align-self).
 */
public enum FlexAlignment {
    FLEX_START, FLEX_END, CENTER, BASELINE, STRETCH;

    /** The value with the given ordinal; values beyond the list fall back to stretch, the initial value. */
    public static FlexAlignment fromValue(int value) {
        // The constants' order is the numbering: 2 gives CENTER, while -1 or 5 give STRETCH.
        return value >= 0 && value < values().length ? values()[value] : STRETCH;
    }
}
