package com.spire.pdf.packages;

/**
 * How an element's lines are laid out: the space before each line after the first (its metrics)
 * and after each line but the last (its margins), the line spacing, the left and right margins
 * and the alignment of the lines.
 */
public interface TextLineStyle {
    ElementMeasure getMetrics();

    ElementMeasure getMargins();

    ValueTransform getLineSpacing();

    /**
     * Resolved against the element and taken off the flow width for each line.
     */
    ValueTransform getLeftMargin();

    ValueTransform getRightMargin();

    Alignment getAlignment();
}
