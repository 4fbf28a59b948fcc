package com.spire.pdf.packages;

/**
 * The font-weight keywords: normal (400), bold (700), and bolder and lighter, which are relative to
 * the parent's weight.
 */
public enum FontWeightKind {
    NORMAL,
    BOLD,
    BOLDER,
    LIGHTER
}
