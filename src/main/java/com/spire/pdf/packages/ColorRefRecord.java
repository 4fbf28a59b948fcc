package com.spire.pdf.packages;

/**
 * A COLORREF of a Word binary border (Brc): four bytes, red, green and blue, then fAuto
 * (0xFF when the colour is automatic, else 0). BitmaskField.buildMask turns a colour index
 * (ico) into one; StreamHeader2 reads and writes it as the first field of a Brc.
 */
public class ColorRefRecord extends StreamContent {
    /**
     * Java bytes are signed, so mask with 0xFF to get 0 to 255.
     */
    private byte byteA;
    private byte byteB;
    private byte byteC;
    private byte byteD;

    /** The red byte. */
    public byte getByteA() {
        return byteA;
    }

    public void setByteA(byte value) {
        byteA = value;
    }

    /** The green byte. */
    public byte getByteB() {
        return byteB;
    }

    public void setByteB(byte value) {
        byteB = value;
    }

    /** The blue byte. */
    public byte getByteC() {
        return byteC;
    }

    public void setByteC(byte value) {
        byteC = value;
    }

    /** fAuto: 0xFF when the colour is automatic. */
    public byte getByteD() {
        return byteD;
    }

    public void setByteD(byte value) {
        byteD = value;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // Red, green, blue, then fAuto. readContent must keep the same order.
        writer.writeByte(byteA);
        writer.writeByte(byteB);
        writer.writeByte(byteC);
        writer.writeByte(byteD);
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // Four raw bytes with no sign handling: 0xFF reads back as the byte -1.
        byteA = reader.readByteRaw();
        byteB = reader.readByteRaw();
        byteC = reader.readByteRaw();
        byteD = reader.readByteRaw();
    }
}
