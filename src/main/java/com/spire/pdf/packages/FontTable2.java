package com.spire.pdf.packages;

/**
 * A table of a TrueType font (OpenType spec, "Font file" and "Table directory"): where it lies in
 * the font file (offset, length, checksum from its table record) and the font it belongs to.
 * <p>
 * A table of a font being read is parsed when first needed: {@link #loadHeader} hands it the
 * reader of the font data, {@link #ensureLoaded} parses it then with {@link #readTable}, which a
 * subclass overrides to read its fields (calling this one first or last). A table made for a font
 * being built ({@link #FontTable2(FontTableSet)}) holds its fields from the start.
 * <p>
 * {@link #writeTable} gives the table's bytes, their length and checksum for the font written:
 * a subclass writes its fields when it holds them (see {@link #isLoaded}) and finishes with
 * {@link #writeBuffered}; else the table's bytes are copied from the font read.
 */
public abstract class FontTable2
{
    private final FontFileEntry entry;
    private final FontTableSet tables;
    private final long checkSum;
    private final long offset;
    private final long length;
    private DataReader reader;
    private boolean loaded;
    private boolean modified;

    /**
     * A table of a font being read, as its table record gives it.
     */
    protected FontTable2(FontFileEntry entry, long checkSum, long offset, long length)
    {
        this.entry = entry;
        // A table with no entry has no font tables either, so getTables then gives null.
        this.tables = entry != null ? entry.getFontSource() : null;
        this.checkSum = checkSum;
        this.offset = offset;
        this.length = length;
    }

    /**
     * A new table of the given font tables, written from its fields.
     */
    protected FontTable2(FontTableSet tables)
    {
        this.entry = null;
        this.tables = tables;
        this.checkSum = 0;
        this.offset = 0;
        this.length = 0;
        // A new table already holds its fields and has no bytes in a font read, so it is marked
        // loaded and modified. With no reader, the base writeTable gives it empty bytes.
        this.loaded = true;
        this.modified = true;
    }

    public FontFileEntry getEntry()
    {
        return entry;
    }

    /** The tables of the font this table belongs to. */
    public FontTableSet getTables()
    {
        return tables;
    }

    public long getCheckSum()
    {
        return checkSum;
    }

    /** Where the table starts in the font data. */
    public long getOffset()
    {
        return offset;
    }

    public long getLength()
    {
        return length;
    }

    /** Whether the table holds its fields (parsed, or made new). */
    public boolean isLoaded()
    {
        return loaded;
    }

    /** Whether the table was made new or changed, so it is written from its fields. */
    public boolean isModified()
    {
        return modified;
    }

    public void setModified(boolean value)
    {
        modified = value;
    }

    /** Keeps the reader of the font data the table lies in, to parse the table when needed. */
    public void loadHeader(DataReader reader)
    {
        this.reader = reader;
    }

    /**
     * Reads the table from the font data. This keeps the reader; a subclass reads its fields
     * from the table's offset.
     */
    public void readTable(DataReader reader)
    {
        // Subclasses call this to keep the reader. ensureLoaded sets loaded only after this
        // returns.
        this.reader = reader;
    }

    /** Parses the table if that has not been done and its font data is known. */
    public void ensureLoaded()
    {
        // Parses at most once. Without a reader (loadHeader not called) nothing is read, and if
        // readTable throws, loaded stays false and the next call tries again.
        if (!loaded && reader != null)
        {
            readTable(reader);
            loaded = true;
        }
    }

    /**
     * Gives the table's bytes for the font written, with their length and checksum, each in the
     * first element of its array. This copies the table's bytes from the font read.
     */
    public void writeTable(byte[][] tableBytes, long[] length, long[] checksum)
    {
        byte[] bytes = new byte[0];
        // A table with no reader or a length of zero gives an empty array, length 0 and checksum
        // 0.
        if (reader != null && this.length > 0)
        {
            // The reader may stand anywhere, so it is moved to the table's offset before copying.
            reader.seek(offset);
            // The table is read into one array, so its length must fit in an int.
            bytes = reader.readBytes((int) this.length);
        }
        tableBytes[0] = bytes;
        // The length given is that of the bytes copied, not the one in the table record.
        length[0] = bytes.length;
        checksum[0] = computeChecksum(bytes);
    }

    /**
     * The table's bytes for the font written, as {@link #writeTable} gives them.
     */
    public byte[] toBytes()
    {
        byte[][] tableBytes = new byte[1][];
        // The length and checksum are computed but dropped; only the bytes are returned.
        writeTable(tableBytes, new long[1], new long[1]);
        return tableBytes[0];
    }

    /**
     * Finishes writing the table from its fields: the bytes written to the buffer become the
     * table's bytes, with their length and checksum.
     */
    protected void writeBuffered(PdfStreamWriter3 writer, ByteBuffer2 buffer, byte[][] tableBytes, long[] length,
            long[] checksum)
    {
        // The whole buffer becomes the table, so it must hold only this table's bytes.
        byte[] bytes = buffer.toArray();
        tableBytes[0] = bytes;
        length[0] = bytes.length;
        checksum[0] = computeChecksum(bytes);
    }

    /**
     * The table checksum: the sum of the table's big-endian 32-bit words, the last one padded
     * with zeros, modulo 2^32.
     */
    public static long computeChecksum(byte[] bytes)
    {
        long sum = 0;
        // An empty array gives 0.
        for (int i = 0; i < bytes.length; i += 4)
        {
            long word = 0;
            for (int j = 0; j < 4; j++)
            {
                // Bytes past the end count as zero. E.g. the 5 bytes 1,2,3,4,5 sum 0x01020304 +
                // 0x05000000 = 0x06020304.
                word = (word << 8) | (i + j < bytes.length ? bytes[i + j] & 0xFF : 0);
            }
            // Masked at each step to keep the sum within 32 bits; e.g. 0xFFFFFFFF + 2 gives 1.
            sum = (sum + word) & 0xFFFFFFFFL;
        }
        return sum;
    }
}
