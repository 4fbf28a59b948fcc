/*
 * Base for transforms between two long arrays, where subclasses supply apply and its reverse,
 * invert.
 */
package com.spire.pdf.packages;

public abstract class CoordinateTransform
{
    public final long[] first;
    public final long[] second;
    
    public abstract void apply(final long[] p0, final long[] p1);
    
    public abstract void invert(final long[] p0, final long[] p1);
    
    /**
     * Stores the array references as given, so later changes the caller makes to them show up
     * here.
     */
    public CoordinateTransform(final long[] f, final long[] s) {
        this.first = f;
        this.second = s;
    }
}
