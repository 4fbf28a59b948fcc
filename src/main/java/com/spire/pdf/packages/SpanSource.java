package com.spire.pdf.packages;

/**
 * The measure a laid-out line gives its content, before the line spacing turns it into the
 * space the line takes; its length is the distance from the line's top to its baseline.
 */
public abstract class SpanSource extends LineMeasure
{
    public double getLength()
    {
        // Nothing below the baseline counts toward the length.
        return getBaseline();
    }
}
