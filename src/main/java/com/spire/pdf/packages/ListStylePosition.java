package com.spire.pdf.packages;

/**
 * The list-style-position property's values: the marker box outside the principal box (the initial
 * value) or as the first inline box inside it.
 */
public enum ListStylePosition {
    /**
     * Ordinals follow this declaration order.
     */
    OUTSIDE, INSIDE
}
