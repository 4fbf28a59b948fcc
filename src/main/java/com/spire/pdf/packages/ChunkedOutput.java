/*
 * Writes encoded bytes into a seekable stream and splits them into chunks, recording each chunk's
 * start offset and byte length. write puts the bytes at the position held in crc and advances both
 * crc and the pending byte count. flush and setCapacity advance a unit counter and close the
 * current chunk whenever that counter hits a multiple of chunkSize or equals totalLength. The
 * offsets and lengths arrays are sized once in the constructor and read back through the getters.
 */
package com.spire.pdf.packages;

public class ChunkedOutput implements OutputBuffer
{
    private final long totalLength;
    private final BinaryDataStream output;
    private final long[] lengths;
    private final long chunkSize;
    private long index;
    private long written;
    private final boolean checksummed;
    /**
     * Despite its name, this is the absolute stream position of the next write; it starts at the
     * offset passed in and grows by every byte written.
     */
    private long crc;
    private final long[] offsets;
    /**
     * Bytes written since the last chunk was closed.
     */
    private long pending;

    public long[] getLengths()
    {
        return lengths;
    }

    @Override
    public void write(byte[] data, int count)
    {
        if (checksummed)
        {
            FilterFactory3.updateChecksum(data, 0, count);
        }

        // Seeking on every call puts the bytes at crc wherever the stream was left.
        output.seek(VariantConverter.toLongChecked(crc, 10), 0);
        output.write(data, 0, count);
        crc = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(crc, 10) + VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(count, 9), 10), 10);
        pending = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(pending, 10) + VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(count, 9), 10), 10);
    }

    public ChunkedOutput(BinaryDataStream output, long crc, long totalLength, long chunkSize, boolean checksummed)
    {
        this.checksummed = checksummed;
        this.output = output;
        this.crc = crc;
        // A chunk size of zero means one chunk spanning the whole length.
        if (VariantConverter.toUnsignedLong(Long.valueOf(chunkSize), 10) == 0L)
        {
            chunkSize = totalLength;
        }

        this.chunkSize = chunkSize;
        // The chunk count is the ceiling of totalLength / chunkSize: 10 units in chunks of 4 gives
        // 2 with remainder 2, so 3 chunks.
        long count = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(totalLength, 10) / VariantConverter.toUnsignedLong(chunkSize, 10), 10);
        if (VariantConverter.toUnsignedLong(Long.valueOf(VariantConverter.toUnsignedLong(Long.valueOf(totalLength), 10) % VariantConverter.toUnsignedLong(Long.valueOf(chunkSize), 10)), 10) != 0L)
        {
            count += 1L;
        }

        offsets = new long[(int) VariantConverter.toUnsignedLong(count, 10)];
        lengths = new long[(int) VariantConverter.toUnsignedLong(count, 10)];
        // The first chunk starts at the initial position, and later offsets are filled in as
        // chunks close.
        offsets[0] = crc;
        this.totalLength = totalLength;
    }

    @Override
    public void flush()
    {
        index += 1L;
        // The second test closes a shorter final chunk: with 10 units and chunkSize 4, chunks
        // close at 4, 8 and 10.
        if (VariantConverter.toUnsignedLong(Long.valueOf(VariantConverter.toUnsignedLong(Long.valueOf(index), 10) % VariantConverter.toUnsignedLong(Long.valueOf(chunkSize), 10)), 10) == 0L || VariantConverter.toUnsignedLong(Long.valueOf(index), 10) == VariantConverter.toUnsignedLong(Long.valueOf(totalLength), 10))
        {
            lengths[(int) written++] = pending;
            if (VariantConverter.toUnsignedLong(written, 10) < offsets.length)
            {
                offsets[(int) written] = crc;
            }

            pending = 0L;
        }
    }

    public long[] getOffsets()
    {
        return offsets;
    }

    public long getCrc()
    {
        return crc;
    }

    public long getChunkSize()
    {
        return chunkSize;
    }

    @Override
    public void setCapacity(int capacity)
    {
        // Uses the same boundary rule as flush but advances by capacity units at once, so a
        // boundary is seen only if the counter lands exactly on a multiple of chunkSize or on
        // totalLength.
        index = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(index, 10) + VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(capacity, 9), 10), 10);
        if (VariantConverter.toUnsignedLong(Long.valueOf(VariantConverter.toUnsignedLong(Long.valueOf(index), 10) % VariantConverter.toUnsignedLong(Long.valueOf(chunkSize), 10)), 10) == 0L || VariantConverter.toUnsignedLong(Long.valueOf(index), 10) == VariantConverter.toUnsignedLong(Long.valueOf(totalLength), 10))
        {
            lengths[(int) written++] = pending;
            if (VariantConverter.toUnsignedLong(written, 10) < offsets.length)
            {
                offsets[(int) written] = crc;
            }

            pending = 0L;
        }
    }
}
