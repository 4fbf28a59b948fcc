/*
 * Allocates count rows of one row size in either int or byte form and maps between positions and
 * row indexes, where row i starts at offset plus i times elementsize; getRow wraps a stored row in
 * a RowSource positioned at that start.
 */
package com.spire.pdf.packages;

/**
 * Holds a block of rows from a context, stored either as INT_ROWS or as BYTE_ROWS.
 */
public class RowLayout
{
    /** How the rows are stored: as int samples or as byte samples. */
    public enum StorageKind
    {
        INT_ROWS,
        BYTE_ROWS
    }


    public final ImageParameters ctx;
    public final int dataStride;
    public final int dataLength;
    public final boolean tiled;
    public final int rowsize;
    public final int offset;
    public final int count;
    public final int elementsize;
    public final StorageKind kind;
    public final int[][] intRows;
    public final byte[][] byteRows;

    public RowLayout(ImageParameters context, StorageKind s, boolean tiled, int offset,
                     int count, int elementsize)
    {
        this.ctx = context;
        dataLength = context.colorCount;
        dataStride = context.bitsPerComponent;
        kind = s;
        // A context without sub-byte depth always counts as tiled here, but rowsize below still
        // follows the caller's flag and picks rowBits only when tiled was passed in.
        this.tiled = tiled || !context.subByteDepth;
        rowsize = tiled ? context.rowBits : context.stride;
        this.offset = offset;
        this.count = count;
        this.elementsize = elementsize;
        if (kind == StorageKind.INT_ROWS)
        {
            intRows = new int[count][rowsize];
            byteRows = null;
        }
        else if (kind == StorageKind.BYTE_ROWS)
        {
            byteRows = new byte[count][rowsize];
            intRows = null;
        }
        else
        {
            // should not happen
            throw new InvalidLayoutException(ArgumentMessages.getMessage(""));
        }
    }

    /**
     * Returns the index of the row at the given position, clamped to the range 0 to count - 1.
     */
    public int clampIndex(int position)
    {
        // Integer division truncates toward zero. With offset 10, elementsize 4 and count 5,
        // position 7 gives 0, position 2 gives -2 and clamps to 0, and position 30 gives 5 and
        // clamps to 4.
        int index = (position - offset) / elementsize;
        if (index < 0)
        {
            return 0;
        }
        else if (index < count)
        {
            return index;
        }
        else
        {
            return count - 1;
        }
    }

    public int toIndex(int position)
    {
        position -= offset;
        // Unlike clampIndex, this yields -1 for a position before offset, off a row boundary or
        // past the last row; with offset 10 and elementsize 4, position 18 gives 2 and position 19
        // gives -1.
        int index = (position < 0 || position % elementsize != 0) ? -1 : position / elementsize;
        return index < count ? index : -1;
    }

    /**
     * Position of row.
     */
    public int toPosition(int index)
    {
        return index * elementsize + offset;
    }

    public RowSource getRow(int index)
    {
        if (index < 0 || index >= count)
        {
            throw new IndexRangeException(ExceptionMessages.getPrefix("") + index + ArgumentMessages.getMessage("") + count);
        }
        RowSource row = kind == StorageKind.INT_ROWS ? new RowSource(ctx, kind, tiled, intRows[index], null)
                : new RowSource(ctx, kind, tiled, null, byteRows[index]);
        row.setOffset(toPosition(index));
        return row;
    }
}
