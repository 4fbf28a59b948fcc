package com.spire.pdf.packages;

/**
 * The shape of the joins of a stroke.
 */
public enum XpsLineJoin {
    /**
     * The names match the XPS StrokeLineJoin values Miter, Bevel and Round.
     */
    Miter,
    Bevel,
    Round
}
