package com.spire.pdf.packages;

/**
 * The vertical extent of one span of a line (a line box's runs): how far it rises above the
 * line's baseline and falls below it. A line gathers those of its spans (SegmentBuffer).
 */
public interface Fill
{
    /**
     * Both are distances from the baseline: ascent upward, descent downward.
     */
    double getAscent();

    double getDescent();
}
