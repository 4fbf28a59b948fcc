package com.spire.pdf.packages;

/**
 * The 128-byte header of an ICC profile, read from the start of the profile data. Each field
 * keeps the value at its offset: field3 the profile size (0), field11 the CMM type (4), version
 * (8), checksum the profile class (12), field12 the data colour space (16), field18 the profile
 * connection space (20), dateTime (24), field5 the profile signature (36), majorVersion the
 * platform (40), flagsA the CMM flags (44), field15 the device manufacturer (48), field16 the
 * device model (52), flagsB the device attributes (56), field17 the reserved attribute word (60),
 * field24 the rendering intent (64), triple the illuminant (68), field34 the creator (80).
 */
public class FileVersionHeader {
    /**
     * The header is always 128 bytes; write emits exactly this many, so the field writes below
     * must keep that total.
     */
    public static final int SIZE = 128;

    /**
     * The reserved bytes run from 84 to the end: 128 - 84 = 44 bytes, kept and written back
     * unchanged.
     */
    private static final int RESERVED_OFFSET = 84;

    public int field3;
    public int field11;
    public FileVersion version;
    public int checksum;
    public int field12;
    public int field18;
    public PdfDateTime dateTime;
    public int field5;
    public int majorVersion;
    public int flagsA;
    public int field15;
    public int field16;
    public int flagsB;
    public int field17;
    public int field24;
    public IntTriple triple;
    public int field34;
    public byte[] reserved = new byte[SIZE - RESERVED_OFFSET];

    /**
     * The array must hold at least 128 bytes, or the reserved copy at the end throws. dateTime
     * takes bytes 24 to 36 and the illuminant takes 68 to 80.
     */
    public FileVersionHeader(byte[] data) {
        this.field3 = PdfBoxHeader.readInt(data, 0);
        this.field11 = PdfBoxHeader.readInt(data, 4);
        this.version = PdfBoxHeader.readFourBytes(data, 8);
        this.checksum = PdfBoxHeader.readInt(data, 12);
        this.field12 = PdfBoxHeader.readInt(data, 16);
        this.field18 = PdfBoxHeader.readInt(data, 20);
        this.dateTime = PdfBoxHeader.readSixShorts(data, 24);
        this.field5 = PdfBoxHeader.readInt(data, 36);
        this.majorVersion = PdfBoxHeader.readInt(data, 40);
        this.flagsA = PdfBoxHeader.readInt(data, 44);
        this.field15 = PdfBoxHeader.readInt(data, 48);
        this.field16 = PdfBoxHeader.readInt(data, 52);
        this.flagsB = PdfBoxHeader.readInt(data, 56);
        this.field17 = PdfBoxHeader.readInt(data, 60);
        this.field24 = PdfBoxHeader.readInt(data, 64);
        this.triple = PdfBoxHeader.readTripleLong(data, 68);
        this.field34 = PdfBoxHeader.readInt(data, 80);
        System.arraycopy(data, RESERVED_OFFSET, this.reserved, 0, this.reserved.length);
    }

    public void write(FileStream2 raf) throws Exception {
        // Seeks to 0 first, so the header always goes at the start of the stream, whatever the
        // current position.
        raf.setPosition(0);
        PdfWriter2 writer = new PdfWriter2(raf);
        // Fields are written in the constructor's offset order. Reordering them would shift every
        // later field in the output.
        writer.writeInt(this.field3);
        writer.writeInt(this.field11);
        this.version.write(raf);
        writer.writeInt(this.checksum);
        writer.writeInt(this.field12);
        writer.writeInt(this.field18);
        this.dateTime.write(raf);
        writer.writeInt(this.field5);
        writer.writeInt(this.majorVersion);
        writer.writeInt(this.flagsA);
        writer.writeInt(this.field15);
        writer.writeInt(this.field16);
        writer.writeInt(this.flagsB);
        writer.writeInt(this.field17);
        writer.writeInt(this.field24);
        this.triple.write(raf);
        writer.writeInt(this.field34);
        writer.write(this.reserved);
    }

    @Override
    public String toString() {
        String eol = System.lineSeparator();
        // The reserved bytes are left out of the text form.
        StringBuilder sb = new StringBuilder("[");
        sb.append(eol).append(PdfBoxHeader.formatHex8(this.field3));
        sb.append(eol).append(PdfBoxHeader.formatHex8(this.field11));
        sb.append(eol).append(this.version);
        sb.append(eol).append(PdfBoxHeader.formatHex8(this.checksum));
        sb.append(eol).append(PdfBoxHeader.formatHex8(this.field12));
        sb.append(eol).append(PdfBoxHeader.formatHex8(this.field18));
        sb.append(eol).append(this.dateTime);
        sb.append(eol).append(PdfBoxHeader.formatHex8(this.field5));
        sb.append(eol).append(PdfBoxHeader.formatHex8(this.majorVersion));
        sb.append(eol).append(PdfBoxHeader.formatHex8(this.flagsA));
        sb.append(eol).append(PdfBoxHeader.formatHex8(this.field15));
        sb.append(eol).append(PdfBoxHeader.formatHex8(this.field16));
        sb.append(eol).append(PdfBoxHeader.formatHex8(this.flagsB));
        sb.append(eol).append(PdfBoxHeader.formatHex8(this.field17));
        sb.append(eol).append(PdfBoxHeader.formatHex8(this.field24));
        sb.append(eol).append(this.triple);
        sb.append(eol).append(PdfBoxHeader.formatHex8(this.field34));
        return sb.append("]").toString();
    }
}
