/*
 * Wraps a ComputeBase and forwards segment creation, the nominal range and the tile count to it.
 * Subclasses must supply both date computations. It also holds a static two-row string table.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public abstract class ForwardingLayer extends ForwardingBitStream implements DateComputer
{
    public ComputeBase delegate;

    @Override
    public abstract ColorOutput computeDateCached(int s1, int s2, int i, Block pie, ColorOutput cr);

    @Override
    public Block createSegment(int x, int y)
    {
        return delegate.createSegment(x, y);
    }

    public ForwardingLayer(ComputeBase delegate)
    {
        super(delegate);
        // The same object is also passed to the superclass, and this typed field is what the
        // forwarding methods use.
        this.delegate = delegate;
    }

    @Override
    public abstract ColorOutput computeDate(int s1, int s2, int i, Block pie, ColorOutput cr);


    @Override
    public int getNomRange()
    {
        return delegate.getNomRange();
    }

    @Override
    public int getTileCount()
    {
        return delegate.getTileCount();
    }

    private static String[][] pairs = new String[][]{
            {StringDecoder.decode(""),
         msArrayList.decodeString(""),
         StringDecoder.decode(""),
         msArrayList.decodeString("")},
            {StringDecoder.decode(""),
                    msArrayList.decodeString(""), StringDecoder.decode(""),
         msArrayList.decodeString("")}
    };

    /**
     * Returns the static array itself rather than a copy, so changes made by a caller are seen by
     * every later caller.
     */
    public static String[][] getPairs()
    {
        return pairs;
    }
    public static final char CODE = 'C';

}
