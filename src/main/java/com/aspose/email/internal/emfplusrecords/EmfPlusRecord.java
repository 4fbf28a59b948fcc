package com.aspose.email.internal.emfplusrecords;

/**
 * An EMF+ record: the common header (type, flags, size, data size) that every record starts with.
 * The typed records copy the header of the plain record that was read first and add their data.
 */
public class EmfPlusRecord
{
    // record flags: bit 0x4000 compressed (16-bit) coordinates, bit 0x0800 relative coordinates
    private static final int FLAG_COMPRESSED = 0x4000;
    private static final int FLAG_RELATIVE = 0x0800;

    /**
     * Type and flags are stored as signed shorts. The getters mask them to unsigned 16 bits, so
     * flags 0xC000 read back as 49152 rather than -16384.
     */
    private short recordType;
    private short flags;
    private int size;
    private int dataSize;
    private RecordContext context;

    /**
     * Leaves the context null.
     */
    public EmfPlusRecord()
    {
    }

    public EmfPlusRecord(RecordContext context)
    {
        this.context = context;
    }

    /**
     * Copies the header of the given record.
     */
    public EmfPlusRecord(EmfPlusRecord source)
    {
        // Shares the context object rather than copying it, so the typed record sees the same
        // parse state.
        this.recordType = source.recordType;
        this.flags = source.flags;
        this.size = source.size;
        this.dataSize = source.dataSize;
        this.context = source.context;
    }

    /**
     * The record type, one of the {@link com.aspose.email.internal.emfplustypes.RecordType} values.
     */
    public int getRecordType()
    {
        return recordType & 0xFFFF;
    }

    public void setRecordType(short value)
    {
        recordType = value;
    }

    /**
     * The record flags, as an unsigned 16-bit value.
     */
    public int getFlags()
    {
        return flags & 0xFFFF;
    }

    public void setFlags(short value)
    {
        flags = value;
    }

    /**
     * The size of the whole record in bytes, header included.
     */
    public int getSize()
    {
        // Not masked: a size above 0x7FFFFFFF reads as negative here, and RecordParser masks it
        // with 0xFFFFFFFFL.
        return size;
    }

    public void setSize(int value)
    {
        size = value;
    }

    /**
     * The size of the record data in bytes, the 12-byte header excluded.
     */
    public int getDataSize()
    {
        return dataSize;
    }

    public void setDataSize(int value)
    {
        dataSize = value;
    }

    /**
     * The state shared by the records of one parse (object table, partial objects).
     */
    public RecordContext getContext()
    {
        return context;
    }

    public void setContext(RecordContext value)
    {
        context = value;
    }

    /**
     * True when the coordinates of the record are 16-bit integers instead of floats.
     */
    public boolean isCompressed()
    {
        // 0x4000 and 0x0800 lie below the sign bit, so testing the signed short gives the same
        // result as testing the masked flags.
        return (flags & FLAG_COMPRESSED) != 0;
    }

    /**
     * True when the points of the record are relative to the previous point.
     */
    public boolean isRelative()
    {
        return (flags & FLAG_RELATIVE) != 0;
    }
}
