package com.spire.pdf.packages;

/**
 * Which occurrence a running element or string value takes on a page: start, first or last.
 */
public enum PositionKeyword {
    /**
     * Ordinals follow declaration order, so new constants belong at the end.
     */
    START,
    FIRST,
    LAST
}
