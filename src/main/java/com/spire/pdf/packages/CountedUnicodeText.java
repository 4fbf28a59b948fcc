package com.spire.pdf.packages;

/**
 * A counted Unicode string ([MS-DOC] Xst): a 16-bit count of characters, then the UTF-16LE
 * characters, kept as bytes.
 */
public class CountedUnicodeText extends StreamContent {
    private byte[] data = new byte[0];

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        data = value;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        int count = reader.readUnsignedShort();
        // The count is in characters and each UTF-16LE character takes two bytes, so a count of 3
        // reads 6 bytes.
        data = reader.readBytes(count * 2);
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // The byte length is halved back to characters: 6 bytes write a count of 3.
        writer.writeUnsignedShort(data.length / 2);
        writer.writeBytes(data);
    }
}
