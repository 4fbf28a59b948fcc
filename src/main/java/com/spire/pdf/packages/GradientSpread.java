package com.spire.pdf.packages;

/**
 * How a gradient fills the area outside its start and end (the XPS SpreadMethod): the end colours
 * continue, the gradient repeats reflected, or it repeats.
 */
public enum GradientSpread {
    Pad,
    Reflect,
    Repeat
}
