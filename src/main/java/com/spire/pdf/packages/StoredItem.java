package com.spire.pdf.packages;

/**
 * Data already compressed for an archive entry: the compressed stream, the size of the data
 * before compression and the CRC-32 of that data, which an entry takes over unchanged.
 */
public class StoredItem
{
    private final StreamBase stream;
    private final long originalSize;
    private final long crc;

    /**
     * The values are kept as given; nothing checks that the CRC or the size matches the stream.
     */
    public StoredItem(StreamBase stream, long originalSize, long crc)
    {
        this.stream = stream;
        this.originalSize = originalSize;
        this.crc = crc;
    }

    public StreamBase getStream()
    {
        return stream;
    }

    public long getOriginalSize()
    {
        return originalSize;
    }

    public long getCrc()
    {
        return crc;
    }
}
