package com.spire.pdf.packages;

/**
 * An OfficeArt colour entry (MSOCR, 4 bytes): red, green and blue, then a byte of flags telling
 * whether the colour is a palette index, a system colour or a scheme colour instead.
 */
public class ItemEntry2 {
    private int red;
    private int green;
    private int blue;
    private int flags;

    public void readFrom(ByteStreamReader reader) {
        red = reader.readByte() & 0xFF;
        green = reader.readByte() & 0xFF;
        blue = reader.readByte() & 0xFF;
        flags = reader.readByte() & 0xFF;
    }

    public void writeTo(PdfWriter2 writer) {
        writer.writeByte(red);
        writer.writeByte(green);
        writer.writeByte(blue);
        writer.writeByte(flags);
    }
}
