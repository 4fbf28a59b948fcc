/*
 * DataRecord is a fixed-layout binary record with two shorts, two ints, four BorderDescriptor
 * blocks and zero padding. readContent and writeContent handle the fields in exactly the same
 * order, so a written record reads back field for field. Changing the order or the padding sizes
 * in one method requires the same change in the other.
 */
package com.spire.pdf.packages;

public class DataRecord extends BinaryElement
{
    private short recordSize;
    private short headerFlags;
    /**
     * entries is created at declaration and the other three blocks in the constructor, so all four
     * are non-null before readContent delegates to them.
     */
    private BorderDescriptor entries = new BorderDescriptor();
    private BorderDescriptor headerBlock;
    private BorderDescriptor trailerBlock;
    private BorderDescriptor dataBlock;
    private int offset;
    private int dataCount;

    public int getOffset()
    {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int value) {
        dataCount = value;
    }

    public BorderDescriptor getEntries() {
        return entries;
    }

    public void setEntries(BorderDescriptor value) {
        entries = value;
    }

    public BorderDescriptor getHeaderBlock() {
        return headerBlock;
    }

    public void setHeaderBlock(BorderDescriptor value) {
        headerBlock = value;
    }

    public BorderDescriptor getTrailerBlock() {
        return trailerBlock;
    }

    public void setTrailerBlock(BorderDescriptor value) {
        trailerBlock = value;
    }

    public BorderDescriptor getDataBlock() {
        return dataBlock;
    }

    public void setDataBlock(BorderDescriptor value) {
        dataBlock = value;
    }

    public short getRecordSize() {
        return recordSize;
    }

    public void setRecordSize(short value) {
        recordSize = value;
    }

    public short getHeaderFlags() {
        return headerFlags;
    }

    public void setHeaderFlags(short value) {
        headerFlags = value;
    }

    public DataRecord()
    {
        headerBlock = new BorderDescriptor();
        trailerBlock = new BorderDescriptor();
        dataBlock = new BorderDescriptor();
    }

    @Override
    public void readContent(StreamReader reader)
    {
        setRecordSize(reader.readShort());

        setHeaderFlags(reader.readShort());
        try
        {
            // If either int read throws, the exception is printed and reading continues. The
            // setter for the failed int, and for dataCount if offset failed, is not called, so
            // those fields keep their earlier values.
            setOffset(AttributeNameTable.readInt(reader));
            setDataCount(AttributeNameTable.readInt(reader));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Skips 10 reserved bytes; writeContent emits 10 zero bytes at the same place.
        reader.readBytes(10);

        getEntries().readWith(reader);
        getHeaderBlock().readWith(reader);
        getTrailerBlock().readWith(reader);
        getDataBlock().readWith(reader);

        // Consumes the 4 trailing bytes that writeContent writes as zeros.
        reader.readBytes(4);
    }

    @Override
    public void writeContent(PdfWriter2 writer)
    {
        writer.writeShort(getRecordSize());
        writer.writeShort(getHeaderFlags());
        try {
            AttributeNameTable.writeInt(writer, getOffset());
            AttributeNameTable.writeInt(writer, getDataCount());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Padding whose lengths must match the two skips in readContent.
        writer.writeBytes(new byte[10]);

        getEntries().writeWith(writer);
        getHeaderBlock().writeWith(writer);
        getTrailerBlock().writeWith(writer);
        getDataBlock().writeWith(writer);

        writer.writeBytes(new byte[4]);
    }
}
