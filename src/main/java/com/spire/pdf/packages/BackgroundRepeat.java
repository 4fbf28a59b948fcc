package com.spire.pdf.packages;

/**
 * How a background image repeats (CSS background-repeat).
 */
public enum BackgroundRepeat {
    /**
     * The names match the CSS keywords once hyphens become underscores.
     */
    REPEAT, REPEAT_X, REPEAT_Y, NO_REPEAT
}
