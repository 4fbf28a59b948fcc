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

    public ItemEntry2() {
    }

    /** A colour by its red, green and blue, or (schemeIndex) the scheme colour whose index is red. */
    public ItemEntry2(short red, short green, short blue, boolean schemeIndex) {
        // Only the low byte of each short is kept, so 256 becomes 0 and -1 becomes 255.
        this.red = red & 0xFF;
        this.green = green & 0xFF;
        this.blue = blue & 0xFF;
        // 0x08 is the scheme-colour bit. All other flag bits start clear.
        this.flags = schemeIndex ? 0x08 : 0;
    }

    public void readFrom(ByteStreamReader reader) {
        red = reader.readByte() & 0xFF;
        green = reader.readByte() & 0xFF;
        blue = reader.readByte() & 0xFF;
        flags = reader.readByte() & 0xFF;
    }

    /**
     * Writes the same four bytes in the order readFrom reads them, so the two round-trip.
     */
    public void writeTo(PdfWriter2 writer) {
        writer.writeByte(red);
        writer.writeByte(green);
        writer.writeByte(blue);
        writer.writeByte(flags);
    }
}
