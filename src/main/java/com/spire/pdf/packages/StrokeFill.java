package com.spire.pdf.packages;

/**
 * The fill of a stroke, as {@link StrokeProperties#getPaint} reads it from its property 8; its
 * users call none of its members.
 */
public class StrokeFill {
}
