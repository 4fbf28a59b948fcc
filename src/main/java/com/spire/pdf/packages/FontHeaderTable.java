/*
 * Parses a fixed binary layout from a ByteStreamReader into private fields: a HeaderedRecord
 * first, then a size, two byte blocks, three bit-packed words split into flags and small integers,
 * further ints, a skipped gap and four shorts. Only readContent fills the fields, and writeContent
 * refuses to serialize. getHeader and getRecord return the same object, which the constructor
 * creates and setHeader can replace.
 */
package com.spire.pdf.packages;

/**
 * Read-only record holding font header values.
 */
public class FontHeaderTable extends StreamContent {
    private boolean hasOutline;

    private boolean isFixedPitch;

    private boolean isMonospace;

    private boolean hasLigatures;

    private boolean flagA;

    private boolean flagB;

    private boolean flagC;

    private boolean flagD;

    private boolean flagE;

    private boolean flagH;

    private boolean flagK;

    private boolean hasKerning;

    private boolean isItalicSlant;

    private boolean isUnderline;

    public int majorMinor;

    private int checksum;

    private int tableOffset;

    private int tableCount;

    private int indexCount;

    public int glyphCount;

    private int fileSize;

    private byte[] nameTable;

    private byte[] reserved;

    private byte[] panose;

    private short weightClass;

    private short majorVersion;

    private short ascender;

    private short descender;

    private short lineGap;

    private HeaderedRecord header;

    public HeaderedRecord getHeader() {
        return header;
    }

    /** The record that holds the document statistics: the header under the name writers use. */
    public HeaderedRecord getRecord() {
        return header;
    }

    public void setHeader(HeaderedRecord value) {
        header = value;
    }

    public FontHeaderTable() {
        // The header exists before readContent runs, because readContent reads into this object in
        // place rather than creating a new one.
        this.header = new HeaderedRecord();
    }

    /**
     * Writing is not supported.
     */
    @Override
    public void writeContent(PdfWriter2 writer) {
        // Every call throws, so an instance can be read from a stream but never written back.
        throw new UnsupportedOperationException();
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // The header consumes its bytes first, so every later offset counts from the end of the
        // header.
        header.readWith(reader);
        this.fileSize = (int) reader.readUnsignedInt();
        this.nameTable = reader.readBytes(310);
        this.reserved = reader.readBytes(10);
        // Only the low 16 bits of the 32-bit word are kept, so bits 16 to 31 can never set any of
        // the flags below.
        long bits = reader.readUnsignedInt() & 0x0FFFF;
        this.majorVersion = (short) BitHelper.getBits(bits, 1, 4);
        this.flagE = BitHelper.isBitSet(bits, 5);
        this.flagC = BitHelper.isBitSet(bits, 6);
        this.flagH = BitHelper.isBitSet(bits, 7);
        this.flagK = BitHelper.isBitSet(bits, 8);
        this.hasOutline = BitHelper.isBitSet(bits, 9);
        this.isUnderline = BitHelper.isBitSet(bits, 11);
        this.isMonospace = BitHelper.isBitSet(bits, 12);
        this.flagB = BitHelper.isBitSet(bits, 13);
        this.flagA = BitHelper.isBitSet(bits, 14);
        this.hasLigatures = BitHelper.isBitSet(bits, 15);
        // This second masked word supplies just two flags, from bits 0 and 1.
        bits = reader.readUnsignedInt() & 0x0FFFF;
        this.isFixedPitch = BitHelper.isBitSet(bits, 0);
        this.flagD = BitHelper.isBitSet(bits, 1);
        this.panose = reader.readBytes(12);
        this.majorMinor = reader.readInt();
        this.checksum = reader.readInt();
        this.indexCount = reader.readInt();
        // This third word is not masked: bits 0 and 1 are flags, and the rest goes through
        // BitHelper.getBits with arguments 2 and 30.
        bits = reader.readUnsignedInt();
        this.isItalicSlant = BitHelper.isBitSet(bits, 0);
        this.hasKerning = BitHelper.isBitSet(bits, 1);
        this.tableOffset = (int) BitHelper.getBits(bits, 2, 30);
        // These 38 bytes are consumed and discarded so that the reads that follow line up.
        reader.readBytes(38);
        this.tableCount = reader.readInt();
        this.glyphCount = reader.readInt();
        // This 32-bit value is read only to advance past it before the four shorts.
        reader.readUnsignedInt();
        this.weightClass = reader.readShort();
        this.lineGap = reader.readShort();
        this.ascender = reader.readShort();
        this.descender = reader.readShort();

    }

}
