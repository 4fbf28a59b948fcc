package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public abstract class ForwardingLayer extends LayerBase implements DateComputer
{
    public LayerSource delegate;

    @Override
    public abstract ColorOutput computeDateCached(int s1, int s2, int i, Block pie, ColorOutput cr);

    @Override
    public Cell getCellAt(int x, int y)
    {
        return delegate.getCellAt(x, y);
    }

    public ForwardingLayer(LayerSource delegate)
    {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public abstract ColorOutput computeDate(int s1, int s2, int i, Block pie, ColorOutput cr);


    @Override
    public int getWidth()
    {
        return delegate.getWidth();
    }

    @Override
    public int getHeight()
    {
        return delegate.getHeight();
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

    public static String[][] getPairs()
    {
        return pairs;
    }
    public static final char CODE = 'C';

}
