/*
 * Models a header record with a type byte, a depth (8 unless set), a height, a width and a list of
 * bands that each carry an id, a sample-bits byte and a table index. read parses the body that
 * follows the marker and type bytes, taking the type from its caller, and write emits the whole
 * record, marker and type included. offset, flags and stride are held here but take no part in
 * read or write.
 */
package com.spire.pdf.packages;

public class ShapeRecord {

    /**
     * depth starts at 8, so a record built by the constructor writes 8 unless setDepth is called.
     */
    private byte type, depth = 8;

    public byte getType() {
        return type;
    }

    private Band[] entries;
    private int flags, width, height;
    private int stride;

    public ShapeRecord(byte type, Band[] entries) {
        this.type = type;
        this.entries = entries;
    }

    /**
     * Layout: 0xFF, type, 2-byte size, depth, height, width, band count, then 3 bytes per band.
     */
    public static void write(ShortBinaryWriter sw, ShapeRecord record) {
        sw.writeByte((byte) 0xFF);
        //record type
        sw.writeByte(record.getType());
        //record size
        int size = record.getEntries().length * 3 + 8;
        // The size counts itself and the fields after it, 2 + 1 + 2 + 2 + 1 = 8, plus 3 per band,
        // so three bands give 17.
        sw.writeShort(size & 0xFFFF);
        //depth
        sw.writeByte(record.depth);
        //record height
        sw.writeShort(record.getHeight());
        //record width
        sw.writeShort(record.getWidth());
        //record entries count
        sw.writeByte((byte) record.getEntries().length);
        // Bands go out in the order read expects (id, sample bits, table index); the single count
        // byte written before this loop limits the list to 255 bands.
        for (Band entry : record.getEntries()) {
            sw.writeByte(entry.getId());
            sw.writeByte(entry.sampleBits);
            sw.writeByte(entry.getTableIndex());
        }
    }

    private int offset;

    public void setOffset(int value) {
        this.offset = value;
    }

    public int getOffset() {
        return this.offset;
    }
    public void setType(byte value) {
        this.type = value;
    }

    public int getHeight() {
        return height;
    }

    public byte getDepth() {
        return depth;
    }

    public void setDepth(byte value) {
        this.depth = value;
    }
    public void setFlags(int value) {
        this.flags = value;
    }
    public Band[] getEntries() {
        return entries;
    }

    public Band[] getBands() {
        return entries;
    }
    public int getStride() {
        return stride;
    }

    public void setStride(int value) {
        this.stride = value;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public int getWidth() {
        return width;
    }

    public int getFlags() {
        return flags;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    /**
     * Returns true only for the four type constants declared at the end of the class.
     */
    public boolean isSpecialType() {
        switch (getType()) {
            case OBJECT_OPCODE: //0xC2;
            case BOUNDS_OPCODE: //0xC6
            case AnaHsc_OPCODE: //0xCA
            case AnaLwc_OPCODE: //0xCE
                return true;
            default:
                return false;
        }
    }

    private void setEntries(Band[] value) {
        entries = value;

    }

    /**
     * Expects the reader positioned just after the type byte; the 2-byte size is skipped, since
     * the band count read later fixes the length.
     */
    public static ShapeRecord read(BufferedByteReader sr, byte type) {
        // skip record size
        sr.skip(2);
        int[] tempdepth = {0};
        sr.readUnsignedByte(tempdepth);
        int depth = tempdepth[0];
        int[] tempheight = {0};
        sr.readShort(tempheight);
        int height = tempheight[0];
        int[] tempwidth = {0};
        sr.readShort(tempwidth);
        int width = tempwidth[0];
        int[] tempentryCount = {0};
        sr.readUnsignedByte(tempentryCount);
        int entryCount = tempentryCount[0];
        // A band count of 0 gives an empty array, and no band bytes are read.
        Band[] entries = new Band[entryCount];
        for (int i = 0; i < entryCount; i++) {
            Band entry = new Band();
            int[] tempsampleType = {0};
            sr.readUnsignedByte(tempsampleType);
            int sampleType = tempsampleType[0];
            int[] temnsamplebits = {0};
            sr.readUnsignedByte(temnsamplebits);
            int sampleBits = temnsamplebits[0];
            int[] tempsampleOffset = {0};
            sr.readUnsignedByte(tempsampleOffset);
            int sampleOffset = tempsampleOffset[0];
            entry.setId((byte) sampleType);
            entry.sampleBits = (byte) sampleBits;
            entry.setTableIndex((byte) sampleOffset);
            entries[i] = entry;
        }

        ShapeRecord record = new ShapeRecord(type, entries);
        record.setDepth((byte) depth);
        // Masking keeps width and height as unsigned 16-bit values, so a stored 0xFFFF is 65535
        // even if the reader returned it as a negative short.
        record.setWidth(width & 0xFFFF);
        record.setHeight(height & 0xFFFF);
        record.setEntries(entries);
        return record;
    }

    private static final byte BOUNDS_OPCODE = (byte) 0xC6;
    private static final byte AnaLwc_OPCODE = (byte) 0xCE;
    private static final byte AnaHsc_OPCODE = (byte) 0xCA;
    private static final byte OBJECT_OPCODE = (byte) 0xC2;


}
