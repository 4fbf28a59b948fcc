package com.spire.pdf.packages;

/**
 * The header of a CFF font: its format version, header size and absolute offset size. It is
 * written back in its four-byte form.
 */
public class CffHeader {

    /**
     * The written header size is always 4, whatever hdrSize the font had.
     */
    private static final short HEADER_SIZE = 4;

    private short major;
    private short minor;
    private short offSize;

    public CffHeader(short major, short minor, short offSize) {
        this.major = major;
        this.minor = minor;
        this.offSize = offSize;
    }

    /**
     * Reads the header at the start of the font data, leaving the reader just past it.
     */
    public static CffHeader read(CffReader reader) {
        short major = reader.readByte();
        short minor = reader.readByte();
        short hdrSize = reader.readByte();
        short offSize = reader.readOffSize();
        if (hdrSize > HEADER_SIZE) {
            // seek is absolute, so this lands just past a header read at offset 0.
            reader.seek(hdrSize);
        }
        return new CffHeader(major, minor, offSize);
    }

    /**
     * The size of the header as written.
     */
    public int getDataLength() {
        return HEADER_SIZE;
    }

    public void writeTo(CffWriterTarget writer) {
        writer.writeByte(major);
        writer.writeByte(minor);
        // Any extra header bytes read are not written back, so the header shrinks to 4 bytes.
        writer.writeByte(HEADER_SIZE);
        writer.writeOffSize(offSize);
    }
}
