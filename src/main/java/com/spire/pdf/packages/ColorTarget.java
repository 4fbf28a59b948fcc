package com.spire.pdf.packages;

/**
 * How the colours of an image are changed when colour settings are applied: kept as they are,
 * turned into shades of gray, or tinted.
 */
public enum ColorTarget {
    NONE,
    GRAYSCALE,
    TINT
}
