/*
 * Serializes a record as a fixed sequence of fields: a long sequence number, a header, a body
 * point, then a long size and two shorts for count and flags. readContent and writeContent walk
 * the same field order through the AttributeNameTable helpers, so a record written by one is read
 * back field for field by the other.
 */
package com.spire.pdf.packages;

public class BinaryRecord3 extends BinaryRecord
{
    /**
     * Fields are read in exactly the order writeContent writes them. Moving any step misaligns
     * every field that follows it on the stream.
     */
    @Override
    public void readContent(final ByteStreamReader reader) {
        try {
            this.setSequence(AttributeNameTable.readLong(reader));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The header and body read themselves from the same reader, between the sequence and size
        // fields. They fill the objects made in the constructor in place.
        this.getHeader().read(reader);
        this.getBody().readWith(reader);
        try {
            this.setSize(AttributeNameTable.readLong(reader));
            this.setCount(AttributeNameTable.readShort(reader));
            this.setFlags(AttributeNameTable.readShort(reader));
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    
    /**
     * This order must match readContent: sequence, header, body, size, count, flags.
     */
    @Override
    public void writeContent(final PdfWriter2 writer) {
        try {
            AttributeNameTable.writeLong(writer, this.getSequence());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        this.getHeader().write(writer);
        this.getBody().writeWith(writer);
        try {
            AttributeNameTable.writeLong(writer, this.getSize());
            AttributeNameTable.writeShort(writer, this.getCount());
            AttributeNameTable.writeShort(writer, this.getFlags());
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    
    public void setCount(final short value) {
        this.count = value;
    }
    
    public long getSequence() {
        return this.sequence;
    }
    
    public void setSequence(final long value) {
        this.sequence = value;
    }
    
    public void setFlags(final short value) {
        this.flags = value;
    }
    
    public PdfPoint getBody() {
        return this.body;
    }
    
    public long getSize() {
        return this.size;
    }
    
    public short getCount() {
        return this.count;
    }
    
    public RecordHeader getHeader() {
        return this.header;
    }
    
    public void setSize(final long value) {
        this.size = value;
    }
    
    public short getFlags() {
        return this.flags;
    }
    
    private RecordHeader header;
    private PdfPoint body;
    private short flags;
    private long sequence;
    private long size;
    private short count;
    
    /**
     * Header and body are created here, so the getters return usable objects on a new record and
     * readContent has something to fill.
     */
    public BinaryRecord3() {
        this.header = new RecordHeader();
        this.body = new PdfPoint();
    }
}
