package com.spire.pdf.packages;

/**
 * A number point a chart makes itself rather than reads: a stand-in category (1, 2, 3, ... when a
 * series gives none), a trendline's category or a date axis position. It has no format code.
 */
public class CategoryPoint extends TextColumn
{
    public CategoryPoint(int index, double value)
    {
        super(index, value, null);
    }

    public CategoryPoint(int index, double value, boolean flag)
    {
        this(index, value);
        // The flag is set after the two-argument constructor has run, so its defaults apply first.
        setIsFlag(flag);
    }
}
