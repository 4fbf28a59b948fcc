package com.spire.pdf.packages;

/**
 * The header of a block that may stand before a metafile's own header: its tag number (1 to 8),
 * the length of its content, the length of its header and its tag class. Subclasses read the
 * header's forms.
 */
public abstract class BlockHeader {
    public short tagNumber;
    /**
     * Length of the content after the header in bytes; headerLength is the header's own length.
     */
    public int contentLength;
    public int headerLength;
    public int tagClass;

    /** Reads the header at the offset and returns its size in bytes. */
    public abstract int readHeader(byte[] data, int offset) throws ParseException4;
}
