/*
 * Pairs a SecureRandom with a RangeTable and hands the parent class the table's span.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class SeededRandom extends SecurityParameters
{

    private RangeTable bounds;

    public SeededRandom(SecureRandom random, RangeTable bounds)
    {
        // Span is the last value minus the first, e.g. {3, 10, 17} gives 14; an empty values array
        // throws.
        super(random, bounds.getValues()[bounds.getValues().length - 1] - bounds.getValues()[0]);
        this.bounds = bounds;
    }

    public RangeTable getBounds()
    {
        return bounds;
    }

}
