package com.spire.pdf.packages;

/**
 * The measure of a line (LineLayout's paint) gathered from the extents of its spans: the line
 * rises as far as its highest span and falls as far as its lowest, its baseline lies at its
 * greatest ascent and, before line spacing, it takes their sum.
 */
public class SegmentBuffer extends SpanSource
{
    /**
     * Kept at the largest span descent added since the last clear; ascent, baseline and space come
     * from the base class.
     */
    private double descent;

    /**
     * Resets every measure to zero, so an empty line measures zero.
     */
    public void clear()
    {
        ascent = 0.0D;
        descent = 0.0D;
        baseline = 0.0D;
        space = 0.0D;
    }

    /**
     * A null span is skipped. For spans (ascent 8, descent 2) and (10, 1): ascent 10, descent 2,
     * baseline 10, space 12.
     */
    public void add(Fill segment)
    {
        if (segment == null)
        {
            return;
        }
        ascent = Math.max(ascent, segment.getAscent());
        descent = Math.max(descent, segment.getDescent());
        // Recomputed on each add, so baseline and space always follow the current maxima.
        baseline = ascent;
        space = ascent + descent;
    }
}
