/*
 * Holds a big-endian header record whose length depends on its version. The constructor reads the
 * fields in a fixed order from a BigEndianReader, and write emits them in the same order, so
 * toBytes reproduces the parsed layout. Version 0 carries 78 bytes, version 1 adds two 32-bit
 * values for 86 bytes, and version 2 or higher adds five 16-bit values for 96 bytes.
 * normalizeFlags can change version or flags, which changes what write emits; the remaining
 * methods test or remap bits of the parsed values.
 */
package com.spire.pdf.packages;

public class PacketHeader
{
    public int version;
    public short sizeHint;
    public int widthB;
    public int columns;
    public int counter;
    public short mode;
    public short unit;
    public short pitch;
    public short sampleWidth;
    public short pixelFormat;
    public short formatId;
    public short depthCode;
    public short tagB;
    public short heightCode;
    public short stride;
    public short tag;
    public byte[] nameBytes;
    public long offsetA;
    public long longHeaderBits;
    public long offsetB;
    public long offsetD;
    public byte[] checkBytes;
    public int flags;
    public int widthA;
    public int heightA;
    public short tagC;
    public short quality;
    public short sampleType;
    public int rows;
    public int countB;
    public long highBitFlags;
    public long offsetC;
    public short lengthA;
    public short alignment;
    public int chunkCount;
    public int countA;
    public int finalValue;
    private static final long LONG_HEADER_MASK = 770703360L;
    private static final int FLAG_MASK = 63;
    private static final long HIGH_BIT = 2147483648L;
    private static final int FLAG_128 = 128;
    
    /**
     * Only the low 16 bits of flags count, and any bit above 0x3F triggers a change. For example,
     * flags 0xC1 with version 1 become 0x01, while with version 2 the flags stay and version is
     * raised to 4, which writes the same field set as version 2.
     */
    public void normalizeFlags() {
        final int flagBits = this.flags & 0xFFFF;
        if ((flagBits & 0xFFFFFFC0) != 0x0) {
            if ((this.version & 0xFFFF) <= 1) {
                this.flags = (flagBits & 0x3F);
                return;
            }
            this.version = 4;
        }
    }
    
    public void write(final BigEndianWriter writer) throws Exception {
        writer.writeUInt16(this.version & 0xFFFF);
        writer.writeInt16(this.sizeHint);
        writer.writeUInt16(this.widthB & 0xFFFF);
        writer.writeUInt16(this.columns & 0xFFFF);
        writer.writeUInt16(this.counter & 0xFFFF);
        writer.writeInt16(this.mode);
        writer.writeInt16(this.unit);
        writer.writeInt16(this.pitch);
        writer.writeInt16(this.sampleWidth);
        writer.writeInt16(this.pixelFormat);
        writer.writeInt16(this.formatId);
        writer.writeInt16(this.depthCode);
        writer.writeInt16(this.tagB);
        writer.writeInt16(this.heightCode);
        writer.writeInt16(this.stride);
        writer.writeInt16(this.tag);
        // The array is written at whatever length it has, so the parsed layout holds only while
        // nameBytes stays 10 bytes and checkBytes stays 4.
        writer.writeBytes(this.nameBytes);
        writer.writeUInt32(this.offsetA);
        writer.writeUInt32(this.longHeaderBits);
        writer.writeUInt32(this.offsetB);
        writer.writeUInt32(this.offsetD);
        writer.writeBytes(this.checkBytes);
        writer.writeUInt16(this.flags & 0xFFFF);
        writer.writeUInt16(this.widthA & 0xFFFF);
        writer.writeUInt16(this.heightA & 0xFFFF);
        writer.writeInt16(this.tagC);
        writer.writeInt16(this.quality);
        writer.writeInt16(this.sampleType);
        writer.writeInt16(this.rows & 0xFFFF);
        writer.writeInt16(this.countB & 0xFFFF);
        // These version gates must match the ones in the constructor, or the output of toBytes
        // would not parse back.
        if ((this.version & 0xFFFF) <= 0) {
            return;
        }
        writer.writeUInt32(this.highBitFlags);
        writer.writeUInt32(this.offsetC);
        if ((this.version & 0xFFFF) <= 1) {
            return;
        }
        writer.writeInt16(this.lengthA);
        writer.writeInt16(this.alignment);
        writer.writeUInt16(this.chunkCount & 0xFFFF);
        writer.writeUInt16(this.countA & 0xFFFF);
        writer.writeUInt16(this.finalValue & 0xFFFF);
    }
    
    /**
     * The mask literal has the same value as LONG_HEADER_MASK.
     */
    public boolean isLongHeader() {
        return BitMask.isSet64(this.longHeaderBits, (long)770703360);
    }
    
    public boolean hasFlag128() {
        return BitMask.isSet32(this.flags, 128);
    }
    
    /**
     * The stream is disposed in finally, even when write throws.
     */
    public byte[] toBytes() throws Exception {
        final ByteBufferStream stream = new ByteBufferStream();
        try {
            final BigEndianWriter writer = new BigEndianWriter(stream);
            this.write(writer);
            return stream.toByteArray();
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }
    
    /**
     * Fields read with readUInt16 are held in int and those read with readUInt32 in long, which
     * leaves room above the signed range of short and int; signed fields stay short.
     */
    public PacketHeader(final BigEndianReader reader) {
        this.version = reader.readUInt16();
        this.sizeHint = reader.readInt16();
        this.widthB = reader.readUInt16();
        this.columns = reader.readUInt16();
        this.counter = reader.readUInt16();
        this.mode = reader.readInt16();
        this.unit = reader.readInt16();
        this.pitch = reader.readInt16();
        this.sampleWidth = reader.readInt16();
        this.pixelFormat = reader.readInt16();
        this.formatId = reader.readInt16();
        this.depthCode = reader.readInt16();
        this.tagB = reader.readInt16();
        this.heightCode = reader.readInt16();
        this.stride = reader.readInt16();
        this.tag = reader.readInt16();
        this.nameBytes = reader.readBytes(10);
        this.offsetA = reader.readUInt32();
        this.longHeaderBits = reader.readUInt32();
        this.offsetB = reader.readUInt32();
        this.offsetD = reader.readUInt32();
        this.checkBytes = reader.readBytes(4);
        this.flags = reader.readUInt16();
        this.widthA = reader.readUInt16();
        this.heightA = reader.readUInt16();
        this.tagC = reader.readInt16();
        this.quality = reader.readInt16();
        this.sampleType = reader.readInt16();
        this.rows = reader.readUInt16();
        this.countB = reader.readUInt16();
        // A version 0 record ends after countB, and a version 1 record ends after offsetC.
        if ((this.version & 0xFFFF) <= 0) {
            return;
        }
        this.highBitFlags = reader.readUInt32();
        this.offsetC = reader.readUInt32();
        if ((this.version & 0xFFFF) <= 1) {
            return;
        }
        this.lengthA = reader.readInt16();
        this.alignment = reader.readInt16();
        this.chunkCount = reader.readUInt16();
        this.countA = reader.readUInt16();
        this.finalValue = reader.readUInt16();
    }
    
    /**
     * For version 0 records highBitFlags is never read and keeps its default of 0.
     */
    public boolean hasHighBit() {
        return BitMask.isSet64(this.highBitFlags, 2147483648L);
    }
    
    /**
     * Moves four flag bits to new positions: 0x1 becomes 2, 0x2 becomes 4, 0x10 becomes 8 and 0x20
     * becomes 1, and all other bits are dropped. For example, flags 0x21 give 2 | 1 = 3.
     */
    public int computeFlagBits() {
        int bits = 0;
        bits |= ((this.flags & 0xFFFF & 0x1) != 0 ? 2 : 0);
        bits |= ((this.flags & 0xFFFF & 0x2) != 0 ? 4 : 0);
        bits |= ((this.flags & 0xFFFF & 0x10) != 0 ? 8 : 0);
        bits |= ((this.flags & 0xFFFF & 0x20) != 0 ? 1 : 0);
        return bits;
    }
}
