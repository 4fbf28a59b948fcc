package com.spire.pdf.packages;

/**
 * How replaced content fits its box (the CSS object-fit values).
 */
public enum ObjectFit {
    FILL,
    CONTAIN,
    COVER,
    NONE,
    /**
     * SCALE_DOWN is CSS scale-down, which uses whichever of NONE and CONTAIN gives the smaller
     * result.
     */
    SCALE_DOWN
}
