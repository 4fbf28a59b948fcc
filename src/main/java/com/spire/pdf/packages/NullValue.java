/*
 * Writes and reads one fixed-size record of four 32-bit values. writeContent builds a fresh header
 * from createDefault and follows it with the fields. readContent first checks the stream against
 * the same defaults.
 */
package com.spire.pdf.packages;

/**
 * The OfficeArt group shape record (record type 0xF009, version 1): the rectangle of a group's
 * coordinate space, left, top, right and bottom.
 */
public class NullValue extends StreamContent {
    private RecordHeader header = new RecordHeader();
    private int left;
    private int top;
    private int right;
    private int bottom;

    /**
     * A length of 16 is the four 4-byte fields that follow the header.
     */
    public static AttributeMatcher createDefault() {
        AttributeMatcher matcher = new AttributeMatcher();
        matcher.setSecondaryShort((short)1);
        matcher.setPrimaryShort((short)0);
        matcher.setIntValue(0xF009);
        matcher.setLongValue(16L);
        return matcher;
    }

    public RecordHeader getHeader() {
        return header;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // The header is rebuilt on every write, so the values written always come from
        // createDefault, not from the last read.
        header = createDefault().build();
        header.write(writer);
        // Masking writes the int as unsigned 32 bits; -1 is written as 0xFFFFFFFF.
        AttributeNameTable.writeUnsignedInt(writer, left & 0xFFFFFFFFL);
        AttributeNameTable.writeUnsignedInt(writer, top & 0xFFFFFFFFL);
        AttributeNameTable.writeUnsignedInt(writer, right & 0xFFFFFFFFL);
        AttributeNameTable.writeUnsignedInt(writer, bottom & 0xFFFFFFFFL);
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // A stream whose header does not match the expected values throws before any field is
        // read.
        if (!AttributeMatcher.readAndMatch(createDefault(), reader)) {
            throw new IllegalStateException(FormatStringCatalog.unscramble(""));
        }
        header.read(reader);
        // The cast back to int restores a negative value, so 0xFFFFFFFF becomes -1 again.
        left = (int)AttributeNameTable.readUnsignedInt(reader);
        top = (int)AttributeNameTable.readUnsignedInt(reader);
        right = (int)AttributeNameTable.readUnsignedInt(reader);
        bottom = (int)AttributeNameTable.readUnsignedInt(reader);
    }
}
