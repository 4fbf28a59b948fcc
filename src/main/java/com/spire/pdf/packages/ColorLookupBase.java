/*
 * Base for color lookups that forward source queries to a LookupSource and leave index and offset
 * math to subclasses. The static create method first registers the encoded lookupTable with the
 * pipeline under the MARKER character, then returns a ColorLookupImpl built from the coding
 * filters. getSourceCount, getEntry, contains and getSourceIndex pass straight to the stored
 * source. The same source is also handed to the BaseStream constructor.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataColumnCollection;

public abstract class ColorLookupBase extends BaseStream implements ColorLookup
{
    public static final char MARKER = 'C';
    /**
     * Nine rows of four strings each, built from decoded constants; the first and last rows start
     * with a literal empty string, and the last row ends with null.
     */
    private static String[][] lookupTable = {
        {
            "", TableBuilder.decodeString(""), DataColumnCollection.decodeString(""),
            TableBuilder.decodeString("")
        }, {
            DataColumnCollection.decodeString(""), TableBuilder.decodeString(""),
            DataColumnCollection.decodeString(""), TableBuilder.decodeString("")
        }, {
            DataColumnCollection.decodeString(""), TableBuilder.decodeString(""),
            DataColumnCollection.decodeString(""), TableBuilder.decodeString("")
        }, {
            DataColumnCollection.decodeString(""), TableBuilder.decodeString(""),
            DataColumnCollection.decodeString(""), TableBuilder.decodeString("")
        }, {
            DataColumnCollection.decodeString(""), TableBuilder.decodeString(""),
            DataColumnCollection.decodeString(""), TableBuilder.decodeString("")
        }, {
            DataColumnCollection.decodeString(""), TableBuilder.decodeString(""),
            DataColumnCollection.decodeString(""), TableBuilder.decodeString("")
        }, {
            DataColumnCollection.decodeString(""), TableBuilder.decodeString(""),
            DataColumnCollection.decodeString(""), TableBuilder.decodeString("")
        }, {
            DataColumnCollection.decodeString(""), TableBuilder.decodeString(""),
            DataColumnCollection.decodeString(""), TableBuilder.decodeString("")
        }, {
            "", DataColumnCollection.decodeString(""), TableBuilder.decodeString(""),
            null
        }
    };
    /**
     * Public and reassignable, so changing it redirects the delegating methods but not the copy
     * already given to BaseStream.
     */
    public LookupSource source;

    /**
     * Returns the shared static array itself, so changes by a caller affect what later create
     * calls encode.
     */
    public static String[][] getLookupTable()
    {
        return lookupTable;
    }

    public static ColorLookupBase create(LookupSource source, Pipeline pipeline, CodeBlockSet codeBlocks,
            EncoderFilter encoder, ColorFilter2 bitModes, ColorFilter2 mqRestarts,
            ColorFilter2 resetSegments, ColorFilter2 contextSegments, ColorFilter2 styleSegments,
            ColorFilter2 lengthCodes, ColorFilter2 terminations)
    {
        pipeline.add('\u0043', Pipeline.encodeLookup(lookupTable));
        return new ColorLookupImpl(source, codeBlocks, encoder, bitModes, mqRestarts,
                resetSegments, contextSegments, styleSegments, lengthCodes, terminations);
    }

    @Override
    public int getSourceCount()
    {
        return source.getSourceCount();
    }

    public abstract int readValue(int arg0, int arg1);

    @Override
    public Block getEntry(int index, int offset)
    {
        return source.getEntry(index, offset);
    }

    @Override
    public abstract boolean isInRange(int arg0, int arg1);

    @Override
    public abstract int combineIndex(int arg0, int arg1, int arg2);

    public abstract int indexOf(int arg0, int arg1);

    @Override
    public boolean contains(int index, int offset)
    {
        return source.contains(index, offset);
    }

    /**
     * Stores the source both in the superclass and in the field that the delegating methods read.
     */
    public ColorLookupBase(LookupSource src)
    {
        super(src);
        source = src;
    }

    @Override
    public abstract int computeOffset(int arg0, int arg1, int arg2);

    @Override
    public int getSourceIndex()
    {
        return source.getSourceIndex();
    }

    @Override
    public abstract LookupEntry resolveEntry(int arg0, LookupEntry arg1);
}
