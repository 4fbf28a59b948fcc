package com.spire.pdf.packages;

/**
 * The file offset of a piece of a Word binary document's text (FcCompressed): the low 30 bits
 * are the offset in the WordDocument stream and bit 30 says whether the text is stored one byte
 * per character (then the offset is twice the real one), else as UTF-16.
 */
public class FileOffset extends StreamContent {
    /**
     * The low 30 bits hold the offset; bit 31 is dropped on read and written as 0.
     */
    private static final long OFFSET_MASK = 0x3FFFFFFFL;
    private static final long COMPRESSED_BIT = 0x40000000L;

    private long value;
    private boolean compressed;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        // Bits above 30 are cut off and the compressed flag is left alone: 0x40000010 gives 0x10.
        this.value = value & OFFSET_MASK;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean value) {
        this.compressed = value;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // Read as an unsigned 32-bit value into a long, so a set bit 31 does not make it negative.
        long bits = AttributeNameTable.readUnsignedInt(reader);
        value = bits & OFFSET_MASK;
        compressed = (bits & COMPRESSED_BIT) != 0;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // For example, offset 0x200 with compressed set is written as 0x40000200.
        AttributeNameTable.writeUnsignedInt(writer, value | (compressed ? COMPRESSED_BIT : 0));
    }
}
