/*
 * Turns packed pixel bits, fed in byte chunks of any size, into int pixels, optionally limited to
 * a visible rectangle of the column-by-row grid. feed skips leading bytes above the rectangle and
 * completes any pixel split across the previous chunk, then hands the rest to decodeBuffered.
 * decodeBuffered walks bitPosition row by row, using advanceBits to pass hidden pixels to
 * copyBytes and decodeRow for visible ones. storeRemainder keeps what is left: a partial pixel is
 * copied for the next feed, and whole pixels left when the output array fills are kept for
 * readPixels. Rows are padded to whole bytes.
 */
package com.spire.pdf.packages;

/**
 * Abstract base for bit-buffered decoding streams. Manages bit position, row layout and
 * buffering of partial input, delegating actual pixel decoding to subclasses.
 */
public abstract class BitBufferStream implements CodecSession
{
    private final int columnCount;
    private final int rowCount;
    private Rect filterParams = new Rect();
    /**
     * Number of padding bits after the last pixel of each row, from 0 to 7.
     */
    private final long rowPadBits;
    /**
     * Row length in bits including padding, so always a multiple of 8.
     */
    private final long rowBits;
    /**
     * Absolute bit position in the whole image; row and column are derived from it by dividing by
     * rowBits and bitsPerUnit.
     */
    private long bitPosition;
    /**
     * Bytes still to be dropped at the start of the next feed, used to skip rows above the visible
     * rectangle.
     */
    private int rowBytesLeft;
    private final int bitsPerUnit;
    /**
     * Bit position up to which advanceBits may skip before the next visible pixel; it equals
     * bitPosition while inside the rectangle.
     */
    private long flushPosition;
    private byte[] buffer;
    private int bufferOffset;
    /**
     * Used as the end index into buffer, not as a count from bufferOffset.
     */
    private int bufferLength;
    private int bitOffset;
    /**
     * Unread bits pending in buffer after bitOffset.
     */
    private long bufferedBits;
    private int bytesRead;

    /**
     * Template method hook: decodes the given number of pixels from the data into the
     * result array, advancing the output index.
     */
    public abstract void decodeRow(int[] resultPixels, int[] dataPosition, byte[] data, int bitOffset, int startOffset, int endOffset);

    @Override
    public int getBytesRead() { return bytesRead; }

    /** Creates a stream for pixels of the given bit size in a grid of the given columns and rows. */
    public BitBufferStream(int bitsPerUnit, int columnCount, int rowCount, Rect filterParams)
    {
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        // Example: 5 columns of 3 bits use 15 bits, so (8 - 7) % 8 gives 1 pad bit and rowBits is
        // (15 + 7) / 8 * 8 = 16.
        this.rowPadBits = (8 - ((columnCount * bitsPerUnit) % 8)) % 8;
        this.rowBits = ((columnCount * bitsPerUnit) + 7) / 8 * 8;
        this.bitsPerUnit = bitsPerUnit;
        filterParams.CloneTo(this.filterParams);
        // Bytes of all rows above the rectangle, dropped by feed; with top 2 and rowBits 16 that
        // is 4 bytes.
        rowBytesLeft = (int)(this.filterParams.getTop() * rowBits / 8L);
    }
    /**
     * Hook for data that yields no output pixels; does nothing by default.
     */
    public void copyBytes(byte[] buffer, int bufferOffset, int bitOffset, int length) { }
    /**
     * Seeks to a specific column and row position.
     */
    @Override
    public void seek(int columnNo, int rowNo)
    {
        bitPosition = ((long)rowNo * rowBits) + ((long)columnNo * bitsPerUnit);
        // Cleared so the next feed does not drop bytes at the new position.
        rowBytesLeft = 0;
    }

    /** Number of whole pixels left in the data, limited to the visible columns. */
    private int computeRemaining(long offset, long limit, long bitOffset, int elementIndex)
    {
        // Example: offset 10, limit 14, bitOffset 3 and 4-bit pixels give (32 - 3) / 4 = 7 pixels,
        // then capped by the columns left before the right edge.
        return MathExtensions.minInt((int)(((limit - offset) * 8 - bitOffset) / bitsPerUnit), filterParams.getRight() - elementIndex);
    }
    /**
     * Gets the current read position.
     */
    @Override
    public BlockOptions getPosition()
    {
        int rowNo = (int)(bitPosition / rowBits);
        int columnNo = (int)((bitPosition % rowBits) / bitsPerUnit);
        return new BlockOptions(columnNo, rowNo);
    }

    public int getBitsPerUnit() { return bitsPerUnit; }

    /** Skips data outside the visible region, passing it to copyBytes, and updates column and row. */
    private void advanceBits(byte[] data, int[] dataPosition, long bitOffset, int[] columnNo, int[] rowNo)
    {
        // Inside the rectangle nothing is skipped, and flushPosition is pinned to the current
        // position so decodeBuffered sees the two as equal.
        if (filterParams.contains(columnNo[0], rowNo[0]))
        {
            flushPosition = bitPosition;
            return;
        }
        // A new skip target is chosen only once the previous one is reached: the rectangle's first
        // pixel if above it; the end of the image if below it or right of its last row; the left
        // edge of this row if left of it; otherwise the left edge of the next row.
        if (bitPosition >= flushPosition)
        {
            if ((rowNo[0] < filterParams.getTop()))
                flushPosition = ((long)filterParams.getTop() * rowBits) + (filterParams.getLeft() * bitsPerUnit);
            else if ((rowNo[0] >= filterParams.getBottom()))
                flushPosition = (long)rowCount * rowBits;
            else if ((columnNo[0] < filterParams.getLeft()))
                flushPosition = ((long)rowNo[0] * rowBits) + (filterParams.getLeft() * bitsPerUnit);
            else if ((rowNo[0] + 1 == filterParams.getBottom()))
                flushPosition = (long)rowCount * rowBits;
            else
                flushPosition = ((long)(rowNo[0] + 1) * rowBits) + (filterParams.getLeft() * bitsPerUnit);
        }
        // Here bitOffset is the count of unread bits available; whole rows are skipped first,
        // capped at the target. Example: rowBits 16 and 40 bits available skip 32 bits.
        long newPosition = (long)MathExtensions.minLong(bitPosition + ((long)(bitOffset / rowBits)) * rowBits, flushPosition);
        bitOffset -= newPosition - bitPosition;
        // If the leftover bits reach past the end of the current row, move to the row end first,
        // so the pixel step below never crosses a row's padding.
        if (((newPosition % rowBits) + bitOffset) >= rowBits)
        {
            long rowEndPosition = (long)MathExtensions.minLong(newPosition + (rowBits - (newPosition % rowBits)), flushPosition);
            bitOffset -= rowEndPosition - newPosition;
            newPosition = rowEndPosition;
        }
        newPosition = (long)MathExtensions.minLong(newPosition + ((long)(bitOffset / bitsPerUnit)) * bitsPerUnit, flushPosition);
        int newRowNo = (int)(newPosition / rowBits);
        int newColumnNo = (int)((newPosition % rowBits) / bitsPerUnit);
        // Byte distance moved, applied to the caller's data offset.
        int newOldPosition = (int)((newPosition / 8) - (bitPosition / 8));
        dataPosition[0] += newOldPosition;
        // Pixels skipped inside the rectangle's rows but before its left edge are still passed to
        // copyBytes, so subclasses can keep decoder state in step.
        if (((newRowNo >= filterParams.getTop()) && (newRowNo < filterParams.getBottom())) && ((newColumnNo < filterParams.getRight()) && (newColumnNo > 0)))
        {
            if ((rowNo[0] < newRowNo))
            {
                // Byte offset of the new position within its row, used to point copyBytes at the
                // start of that row.
                int tileLineOffset = (int)((newPosition - ((long)newRowNo * rowBits)) / 8);
                startRow();
                copyBytes(data, dataPosition[0] - tileLineOffset, 0, newColumnNo);
            }
            else
            {
                // startRow runs only when the skip begins at column 0, so it is called once per
                // row.
                if ((columnNo[0] == 0))
                    startRow();
                copyBytes(data, dataPosition[0] - newOldPosition, (int)(bitPosition % 8), newColumnNo - columnNo[0]);
            }
        }
        columnNo[0] = newColumnNo;
        rowNo[0] = newRowNo;
        bitPosition = newPosition;
    }

    /** Store remaining bytes as a buffered block for later completion. */
    private void storeRemainder(byte[] data, int dataPosition, int dataOffset, int bitOffset, long dataRemaining, int columnNo, int rowNo)
    {
        // Here dataPosition is the current offset and dataOffset the end, since decodeBuffered
        // passes them in that order; equal values mean nothing is left.
        if ((dataOffset == dataPosition))
        {
            buffer = null;
            bufferOffset = 0;
            this.bufferLength = 0;
            this.bitOffset = 0;
            bufferedBits = 0;
            return;
        }
        if ((dataRemaining < bitsPerUnit))
        {
            // A partial pixel is kept when it may still lead to visible output: no rectangle,
            // inside it, or within its rows left of its right edge. Its bytes are copied because
            // the caller's array may be reused before the next feed.
            if ((filterParams.isEmpty() || filterParams.contains(columnNo, rowNo)) || ((rowNo >= filterParams.getTop()) && (rowNo < filterParams.getBottom())) && (columnNo < filterParams.getRight()))
            {
                this.bufferOffset = 0;
                this.bitOffset = bitOffset;
                bufferedBits = dataRemaining;
                this.bufferLength = (int)((long)dataOffset - dataPosition);
                buffer = new byte[this.bufferLength];
                for (int cnt = 0; cnt < this.bufferLength; cnt++)
                    this.buffer[cnt] = data[dataPosition++];
            }
            else
            {
                // Otherwise the partial bits are dropped and rowBytesLeft is set to the bytes left
                // in this row, so the next feed skips them.
                bitPosition += dataRemaining;
                rowBytesLeft = (int)(((rowBits - (bitPosition % rowBits)) / 8));
                buffer = null;
                this.bufferOffset = 0;
                this.bufferLength = 0;
                this.bitOffset = 0;
                bufferedBits = 0;
            }
        }
        else if ((dataRemaining >= bitsPerUnit))
        {
            // Whole pixels remain only when the output array filled up; the caller's array is kept
            // as is, not copied, and readPixels decodes from it later.
            this.bufferOffset = dataPosition;
            this.bufferLength = dataOffset;
            this.bitOffset = bitOffset;
            bufferedBits = dataRemaining;
            buffer = data;
        }
    }

    /**
     * Reads decoded pixels from the internal buffer.
     */
    @Override
    public void readPixels(int[] resultPixels, int[] pixelOffset)
    {
        // A partial pixel cannot be decoded until feed supplies the rest.
        if (((buffer == null) || (bufferedBits < bitsPerUnit))) return;
        decodeBuffered(resultPixels, pixelOffset, buffer, bufferOffset, this.bufferLength);
    }

    /** Hook for subclasses to reset row-specific state. */
    public void startRow() { }

    /**
     * Returns true if there is buffered data available.
     */
    @Override
    public boolean hasBufferedData()
    {
        return (buffer != null) ? true : false;
    }

    /** Internal: decode pixels from a memory buffer into the result. */
    private void decodeBuffered(int[] resultPixels, int[] pixelOffset, byte[] data, int dataOffset, int dataPosition)
    {
        int rowNo = (int)(bitPosition / rowBits);
        int columnNo = (int)((bitPosition % rowBits) / bitsPerUnit);
        // Nothing is decoded once the position is past the last row or column.
        if ((rowNo >= rowCount) || (columnNo >= columnCount)) return;
        int bitOffset = (int)(bitPosition % 8);
        long dataRemaining = (((long)dataPosition - dataOffset) * 8 - bitOffset);
        // Stops when less than one pixel of data remains or the output array is full; the rest
        // goes to storeRemainder.
        while ((dataRemaining >= bitsPerUnit) && (pixelOffset[0] < resultPixels.length))
        {
            int pixels;
            if (filterParams.isEmpty())
            {
                // Without a rectangle, decoding runs to the end of the row at most, so row padding
                // is handled below.
                pixels = MathExtensions.minInt(columnCount - columnNo, (int)(dataRemaining / bitsPerUnit));
            }
            else
            {
                int[] srOffset = new int[]{dataOffset};
                int[] srColumnNo = new int[]{columnNo};
                int[] srRowNo = new int[]{rowNo};
                advanceBits(data, srOffset, dataRemaining, srColumnNo, srRowNo);
                dataOffset = srOffset[0];
                columnNo = srColumnNo[0];
                rowNo = srRowNo[0];
                // Only when advanceBits has stopped at its target is the position visible;
                // otherwise zero pixels are decoded and the loop skips further.
                if ((bitPosition == flushPosition))
                {
                    bitOffset = (int)(bitPosition % 8);
                    pixels = computeRemaining(dataOffset, dataPosition, bitOffset, columnNo);
                }
                else
                    pixels = 0;
            }
            if ((pixels = MathExtensions.minInt(pixels, (resultPixels.length - pixelOffset[0]))) > 0)
            {
                if ((columnNo == 0))
                    startRow();
                decodeRow(resultPixels, pixelOffset, data, dataOffset, bitOffset, pixels);
                // Example: bitOffset 0 and five 3-bit pixels move 15 bits, one whole byte, leaving
                // bitPosition 7 bits into the next byte.
                dataOffset += ((pixels * bitsPerUnit) + bitOffset) / 8;
                columnNo += pixels;
                bitPosition += (pixels * bitsPerUnit);
                if ((columnNo == columnCount))
                {
                    columnNo = 0;
                    rowNo++;
                    if ((rowPadBits > 0))
                    {
                        // Padding finishes the partly used byte, so stepping one byte lands on the
                        // next row's first byte; in the example above dataOffset goes from 1 to 2
                        // and bitPosition to 16.
                        dataOffset++;
                        bitPosition += rowPadBits;
                    }
                }
            }
            bitOffset = (int)(bitPosition % 8);
            dataRemaining = ((dataPosition - dataOffset) * 8 - bitOffset);
        }
        storeRemainder(data, dataOffset, dataPosition, bitOffset, dataRemaining, columnNo, rowNo);
    }
    /**
     * Feeds raw data to the stream for pixel decoding.
     */
    @Override
    public void feed(byte[] data, int buffOffset, int[] pixelBuff, int[] pixelOffset)
    {
        if ((pixelBuff == null)) throw new NullArgumentException(ResourceStrings.get(""));
        if (((pixelBuff.length - pixelOffset[0]) <= 0)) throw new ArgumentOutOfRangeException2(ErrorMessages6.get(""), ResourceStrings.get(""));
        if ((buffOffset < 0)) throw new ArgumentOutOfRangeException2(ErrorMessages6.get(""), ResourceStrings.get(""));
        // buffOffset acts as the end of valid bytes in data, and reading starts at index 0.
        int dataOffset = 0;
        if ((rowBytesLeft > 0))
        {
            // Drops bytes above the rectangle, possibly over several feeds, until rowBytesLeft
            // reaches zero.
            int lineLength = MathExtensions.minInt(buffOffset, rowBytesLeft);
            dataOffset += lineLength;
            bitPosition += (lineLength * 8);
            rowBytesLeft -= lineLength;
        }
        else if ((buffer != null))
        {
            // A whole pending pixel means output filled up earlier; readPixels must drain it
            // before more input is fed.
            if ((bufferedBits >= bitsPerUnit)) throw new InvalidStateException(ErrorMessages6.get(""));
            // Bytes needed to complete the split pixel; with 24-bit pixels and 10 bits pending
            // that is (14 + 7) / 8 = 2.
            long bytesNeeded = ((bitsPerUnit - bufferedBits) + 7) / 8;
            long bytesToCopy = MathExtensions.minLong((long)(buffOffset - dataOffset), bytesNeeded);
            byte[] bufferNew = new byte[(int)(this.bufferLength + bytesToCopy)];
            int index = 0;
            for (; index < this.bufferLength; index++)
                bufferNew[index] = buffer[index];
            for (; index < (long)bufferNew.length; index++)
            {
                bufferNew[index] = data[dataOffset++];
                this.bufferLength++;
            }
            this.buffer = bufferNew;
            bufferedBits += (bytesToCopy * 8);
            if ((bytesToCopy == bytesNeeded))
            {
                // columnNo here holds the row index and elementIndex the column.
                int columnNo = (int)(bitPosition / rowBits);
                int elementIndex = (int)((bitPosition % rowBits) / bitsPerUnit);
                int numElements = (int)(bufferedBits / bitsPerUnit);
                numElements = (filterParams.isEmpty()) ? MathExtensions.minInt(columnCount - elementIndex, numElements) : MathExtensions.minInt(filterParams.getRight() - elementIndex, numElements);
                if ((elementIndex == 0))
                    startRow();
                // A pixel left of the rectangle goes to copyBytes instead of the output.
                if ((elementIndex < filterParams.getLeft()))
                {
                    numElements = MathExtensions.minInt(filterParams.getLeft() - elementIndex, numElements);
                    copyBytes(bufferNew, bufferOffset, bitOffset, numElements);
                    bitPosition += (numElements * bitsPerUnit);
                }
                else
                {
                    numElements = MathExtensions.minInt(numElements, ArrayUtil.wrap(pixelBuff).getLength() - pixelOffset[0]);
                    decodeRow(pixelBuff, pixelOffset, bufferNew, bufferOffset, bitOffset, numElements);
                    // Completing the last pixel of a row jumps to the start of the next row, which
                    // also skips padding bits.
                    if ((elementIndex + numElements == columnCount))
                    {
                        columnNo++;
                        bitPosition = columnNo * rowBits;
                    }
                    else
                        bitPosition += (numElements * bitsPerUnit);
                }
                // When the completed pixel ends mid-byte, that byte also holds the next pixel, so
                // it is read again by decodeBuffered.
                if ((bitPosition % 8 > 0))
                    dataOffset--;
                buffer = null;
                bufferOffset = 0;
                this.bufferLength = 0;
                bitOffset = 0;
                bufferedBits = 0;
            }
        }
        if ((dataOffset < buffOffset))
            decodeBuffered(pixelBuff, pixelOffset, data, dataOffset, buffOffset);
        // Counts every byte passed in, including skipped ones.
        bytesRead += buffOffset;
    }

    /**
     * Resets the read position to the beginning of the specified row.
     */
    @Override
    public void seekRow(int rowNo)
    {
        bitPosition = (long)rowNo * rowBits;
        // Bytes to drop before the rectangle's top row; for rows at or below the top this is zero
        // or negative, and feed then skips nothing.
        rowBytesLeft = (int)((((long)filterParams.getTop() - rowNo) * rowBits / 8));
    }
}
