package com.spire.pdf.packages;

/**
 * A style's name ([MS-DOC] Xstz): a counted Unicode string (Xst) followed by a 16-bit zero.
 */
public class FileData extends StreamContent {
    private CountedUnicodeText raw = new CountedUnicodeText();

    public CountedUnicodeText getRaw() {
        return raw;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        raw.readWith(reader);
        // The terminating zero is read and dropped without being checked.
        reader.readUnsignedShort();
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        raw.writeWith(writer);
        // The terminator is always written as 0, whatever was read.
        writer.writeUnsignedShort(0);
    }
}
