/*
 * Holds a PNG palette as packed 0xRRGGBB ints: loadData unpacks the chunk bytes three at a time,
 * serialize writes them back in the same order, and lookup and getPalette split them into
 * components again. setEntryCount must come before setEntry, since it replaces the array and
 * clears every entry.
 */
package com.spire.pdf.packages;

/**
 * The PLTE chunk of a PNG file: the palette, up to 256 entries of red, green and blue bytes.
 */
public class PlteChunk extends BinaryTable
{
    public static final String EMPTY = "";

    private int entryCount;
    private int[] entries = new int[0];

    public PlteChunk(ImageParameters context)
    {
        super(EMPTY, context);
    }

    @Override
    public void loadData(DataBlock data)
    {
        // A trailing one or two bytes that do not make a whole entry are dropped; for example, 10
        // bytes give 3 entries.
        setEntryCount(data.length / 3);
        for (int n = 0, i = 0; n < entryCount; n++)
        {
            // Each byte is masked with 0xFF so a byte such as 0xC8 counts as 200, not -56, before
            // it is shifted into place.
            setEntry(n, data.data[i++] & 0xFF, data.data[i++] & 0xFF, data.data[i++] & 0xFF);
        }
    }

    @Override
    public RecordType getType()
    {
        return RecordType.NA;
    }

    @Override
    public DataBlock serialize()
    {
        DataBlock data = allocate(3 * entryCount, true);
        for (int n = 0, i = 0; n < entryCount; n++)
        {
            int rgb = entries[n];
            // The byte cast keeps only the low eight bits, so the shift alone selects red or
            // green.
            data.data[i++] = (byte) (rgb >> 16);
            data.data[i++] = (byte) (rgb >> 8);
            data.data[i++] = (byte) rgb;
        }
        return data;
    }

    @Override
    public void copyFrom(NamedElement other)
    {
        PlteChunk source = (PlteChunk) other;
        setEntryCount(source.entryCount);
        // This copies into the array that setEntryCount has just sized to the source's count.
        System.arraycopy(source.entries, 0, entries, 0, entryCount);
    }

    public void setEntryCount(int count)
    {
        entryCount = count;
        entries = new int[count];
    }

    public int getEntryCount()
    {
        return entryCount;
    }

    public void setEntry(int n, int r, int g, int b)
    {
        entries[n] = (r << 16) | (g << 8) | b;
    }

    public int getEntry(int n)
    {
        return entries[n];
    }

    /** Puts the red, green and blue of entry n in rgb[0], rgb[1] and rgb[2]. */
    public void lookup(int n, int[] rgb)
    {
        rgb[0] = (entries[n] >> 16) & 0xFF;
        rgb[1] = (entries[n] >> 8) & 0xFF;
        rgb[2] = entries[n] & 0xFF;
    }

    /** The palette as three byte arrays: red, green and blue. */
    public byte[][] getPalette()
    {
        byte[][] palette = new byte[3][entryCount];
        for (int n = 0; n < entryCount; n++)
        {
            palette[0][n] = (byte) (entries[n] >> 16);
            palette[1][n] = (byte) (entries[n] >> 8);
            palette[2][n] = (byte) entries[n];
        }
        return palette;
    }
}
