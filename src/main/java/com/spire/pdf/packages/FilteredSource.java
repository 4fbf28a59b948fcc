/*
 * Abstract block provider that wraps a PixelOperator: readBlock fetches a block from the source
 * and hands it to processBlock, so a subclass can change it in place before the caller sees it.
 * Capacity and length come straight from the source, while index mapping, offset computation,
 * range checks and the filter steps are left to subclasses. The create factory always builds a
 * WaveletDecoder, whatever the spec holds.
 */
package com.spire.pdf.packages;

public abstract class FilteredSource extends BaseStream implements BlockProvider
{


    public PixelOperator source;

    public FilteredSource(PixelOperator source)
    {
        super(source);
        this.source = source;
    }


    @Override
    public Block readBlock(int offset, int count)
    {
        // The same block object fetched from the source is returned, so any change processBlock
        // makes to it is what the caller receives.
        Block block = source.getBlock(offset, count);
        processBlock(block, count);

        return block;
    }

    public abstract boolean isSupported(int offset, int count);

    public abstract int mapIndex(int index);

    public abstract int computeOffset(int index, int offset);

    // Called on every block read from the source before it is returned
    public abstract void processBlock(Block block, int count);

    @Override
    public abstract RenderState2 decodeFilter(int index, RenderState2 result);

    @Override
    public abstract RenderState2 applyFilter(int index, RenderState2 result);

    @Override
    public int getCapacity()
    {
        return source.capacity();
    }

    public static FilteredSource create(PixelOperator entry, ComponentSet spec)
    {
        return new WaveletDecoder(entry, spec);
    }

    /**
     * The shared static array itself is returned, not a copy, so a caller that writes into it
     * changes the table for every later caller.
     */
    public static String[][] GetTable()
    {
        return __DefaultsTable;
    }

    @Override
    public int getLength()
    {
        return source.size();
    }


    @Override
    public abstract boolean supportsRange(int index, int flags);


    private static String[][] __DefaultsTable = { { FaultTolerance2.decode(""), Names2.decode(""), FaultTolerance2.decode(""), null }, { Names2.decode(""), FaultTolerance2.decode(""), Names2.decode(""), FaultTolerance2.decode("") }, { Names2.decode(""), FaultTolerance2.decode(""), Names2.decode(""), "" } };
    public static final char FLAG_CHAR = 'Q';
}
