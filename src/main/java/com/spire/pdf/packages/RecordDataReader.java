package com.spire.pdf.packages;

/**
 * Reads the header of each EMF+ record (MS-EMFPLUS 2.3: Type, Flags, Size, DataSize, all
 * little-endian) for the metafile player, and keeps the record's flags as its current operand.
 * The flag bits are counted from the most significant bit of the 16-bit Flags field, as the
 * record layouts draw them: bit 0 is 0x8000 (S, a solid colour brush), bit 1 is 0x4000 (C,
 * compressed coordinates), bit 2 is 0x2000 (L/W/A), bit 4 is 0x0800 (P, relative points); bits
 * 8 to 15 are the object id.
 */
public class RecordDataReader {
    /** The 12-byte header: Type, Flags (two bytes each), Size and DataSize (four bytes each). */
    private static final int HEADER_SIZE = 12;

    private final BinaryDataReader reader;
    private int operatorCode;
    private int recordSize;
    private int dataSize;
    /**
     * -1 means no record is current; clear() then leaves the reader where it is.
     */
    private long recordStart = -1;
    private final Operand operand = new Operand();

    public RecordDataReader(BinaryDataReader reader) {
        this.reader = reader;
    }

    /** Reads the next record's header; the reader is then at the start of the record data. */
    public void readOperator() {
        // The start is taken before the header is read, so clear() can find the record's end from
        // it.
        this.recordStart = this.reader.getSource().getPosition();
        this.operatorCode = this.reader.readUnsignedShort();
        this.operand.flags = this.reader.readUnsignedShort();
        this.recordSize = this.reader.readInt();
        this.dataSize = this.reader.readInt();
    }

    /** The record type (0x4001 Header ... 0x403A). */
    public int getOperatorCode() {
        return this.operatorCode;
    }

    /** The record's Size field: the bytes of the whole record, header included. */
    public int size() {
        return this.recordSize;
    }

    /** The record's DataSize field: the bytes of its data. */
    public int getDataSize() {
        return this.dataSize;
    }

    /** The flags of the current record. */
    public Operand topOperand() {
        return this.operand;
    }

    /**
     * Ends the current record: the reader moves past the record's data, whatever the handler
     * left unread, and the header is forgotten.
     */
    public void clear() {
        if (this.recordStart >= 0) {
            // The end is the start plus header plus DataSize, not the Size field. A record at 100
            // with DataSize 20 ends at 132.
            long end = this.recordStart + HEADER_SIZE + this.dataSize;
            StreamBase source = this.reader.getSource();
            // The reader never moves backwards or past the stream. If DataSize runs beyond the
            // stream, the reader stays where the handler stopped.
            if (source.getPosition() < end && end <= source.getLength()) {
                source.setPosition(end);
            }
        }
        // A second clear() with no header read in between does not move the reader.
        this.recordStart = -1;
        this.operatorCode = 0;
        this.recordSize = 0;
        this.dataSize = 0;
        this.operand.flags = 0;
    }

    /** The 16-bit Flags field of a record. */
    public static class Operand {
        private int flags;

        public int getFlags() {
            return this.flags;
        }

        /** Whether the flag bit is set, bit 0 being the most significant (0x8000). */
        public boolean hasFlag(int bit) {
            // Bit 0 tests 0x8000 and bit 4 tests 0x0800.
            return (this.flags & (0x8000 >>> bit)) != 0;
        }

        /** The value of the bits from first to last, bit 0 being the most significant. */
        public int bits(int first, int last) {
            // bits(8, 15) shifts by 0 and masks with 0xFF, giving the low byte. bits(0, 3) shifts
            // by 12 and masks with 0xF.
            return (this.flags >>> (15 - last)) & ((1 << (last - first + 1)) - 1);
        }

        /** The object id: the low byte. */
        public int getObjectId() {
            return bits(8, 15);
        }

        /** C: the coordinates are 16-bit integers rather than floats. */
        public boolean isCompressed() {
            return hasFlag(1);
        }

        /** P: the points are relative, each an offset from the one before. */
        public boolean getStride() {
            return hasFlag(4);
        }
    }
}
