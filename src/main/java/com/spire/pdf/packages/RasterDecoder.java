package com.spire.pdf.packages;

/**
 * The header of a Windows metafile (META_HEADER): its type, header size, version, size, the number
 * of objects its records create and the size of its largest record. Loading leaves the stream at
 * the first record.
 */
public class RasterDecoder {
    private int objectCount;
    private long maxRecordSize;
    private long size;

    /** Reads the header from the reader's position and moves past it. */
    public void load(ByteStreamReader reader) {
        long start = reader.getSource().getPosition();
        reader.readUnsignedShort(); // type: 1 in memory, 2 on disk
        int headerSize = reader.readUnsignedShort(); // in 16-bit words
        reader.readUnsignedShort(); // version
        // The mask keeps values of 2^31 and above positive.
        size = reader.readInt() & 0xFFFFFFFFL; // in 16-bit words
        objectCount = reader.readUnsignedShort();
        maxRecordSize = reader.readInt() & 0xFFFFFFFFL;
        reader.readUnsignedShort(); // number of members, unused
        // The header size counts 16-bit words, so 9 means 18 bytes. Skipping from the start,
        // rather than from the current position, also passes any header words beyond those read.
        reader.getSource().setPosition(start + headerSize * 2L);
    }

    /** The number of objects (pens, brushes, fonts, regions) the records create: the object table's size. */
    public int getFrameCount() {
        return objectCount;
    }

    /** The size of the metafile, in 16-bit words. */
    public long getSize() {
        return size;
    }

    /** The size of the largest record, in 16-bit words. */
    public long getMaxRecordSize() {
        return maxRecordSize;
    }
}
