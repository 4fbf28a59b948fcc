/*
 * Reads and writes a fixed record: an int identifier, a timestamp, nine shorts, a flags byte and a
 * tag byte. Only bits 0, 2 and 4 of the flags byte are kept as booleans, and bit 0 also decides
 * how many slots the entries array gets. readContent allocates entries but leaves its slots null,
 * and writeContent does not write it.
 */
package com.spire.pdf.packages;

public class PdfRecordHeader extends ContentRecord {
    public boolean isFlagBit4() {
        return flagBit4;
    }

    public void setFlagBit4(boolean flagBit4) {
        this.flagBit4 = flagBit4;
    }

    public SequenceTable[] getEntries() {
        return this.entries;
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int sessionId) {
        this.identifier = sessionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public short[] getValues() {
        return this.values;
    }

    public void setValues(short[] value) {
        this.values = value;
    }

    public boolean getFlagBit0() {
        return this.flagBit0;
    }

    public void setFlagBit0(boolean value) {
        this.flagBit0 = value;
    }

    private int identifier;
    private long timestamp;
    private short[] values;

    private boolean flagBit0;
    private boolean flagBit2;
    private boolean flagBit4;
    private SequenceTable[] entries;
    private byte tag;

    @Override
    public void readContent(ByteStreamReader reader) {
        this.identifier = reader.readInt();
        // Read as unsigned, so the stored long lies between 0 and 2^32 − 1.
        this.timestamp = reader.readUnsignedInt();
        // Exactly nine shorts are read, while writeContent writes every element of values,
        // whatever its length.
        this.values = new short[9];
        for (int i = 0, length = this.values.length; i < length; ) {
            this.values[i++] = reader.readShort();
        }

        int renewedFlags;
        renewedFlags = reader.readByteRaw();
        // The & 0xff undoes the sign extension of the raw byte; for flags 0x11, flagBit0 and
        // flagBit4 are true, flagBit2 is false, and entries gets one slot instead of nine.
        this.flagBit0 = (renewedFlags & 0xff & (1 << 0)) == (1 << 0);
        if (this.flagBit0)
            this.entries = new SequenceTable[1];
        else
            this.entries = new SequenceTable[9];

        this.flagBit2 = (renewedFlags & 0xff & (1 << 2)) == (1 << 2);
        this.flagBit4 = (renewedFlags & 0xff & (1 << 4)) == (1 << 4);
        this.tag = reader.readByteRaw();
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeInt(this.identifier);
        writer.writeLong(this.timestamp);
        for (short val : this.values)
            writer.writeShort(val);

        // Bits of the byte read earlier other than 0, 2 and 4 are not kept, so they are written as
        // zero.
        int flags = 0;
        flags = flags | (this.flagBit0 ? (1 << 0) : 0);
        flags = flags | (this.flagBit2 ? (1 << 2) : 0);
        flags = flags | (this.flagBit4 ? (1 << 4) : 0);

        writer.writeByte((byte) flags);
        writer.writeByte(this.tag);
    }
}
