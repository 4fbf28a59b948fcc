package com.spire.pdf.packages;

/**
 * The OfficeArt drawing record (OfficeArtFDG, record type 0xF008, version 0, [MS-ODRAW] 2.2.49):
 * the drawing id, kept as the record instance (version, as in the drawing cluster entry
 * HeaderRecord), the number of shapes in the drawing (length) and the last shape id used in it
 * (flags), each count a 4-byte unsigned integer.
 */
public class ProfileSettings extends StreamContent {
    private RecordHeader header = new RecordHeader();
    private short version;
    private long length;
    private long flags;

    /**
     * Version 0, type 0xF008, and a record length of 8 bytes, for the two 4-byte counts.
     */
    public static AttributeMatcher createHeader() {
        AttributeMatcher matcher = new AttributeMatcher();
        matcher.setSecondaryShort((short)0);
        matcher.setIntValue(0xF008);
        matcher.setLongValue(8L);
        return matcher;
    }

    public RecordHeader getHeader() {
        return header;
    }

    public RecordHeader getStyle() {
        return header;
    }

    public short getVersion() {
        return version;
    }

    public void setVersion(short value) {
        version = value;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long value) {
        length = value;
    }

    public long getFlags() {
        return flags;
    }

    public void setFlags(long value) {
        flags = value;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // The header is rebuilt on every write, so its type and length are always the fixed ones;
        // only the instance comes from version.
        header = createHeader().build();
        header.setKind(version);
        header.write(writer);
        // The shape count, then the last shape id, each written as a 4-byte value.
        PrimitiveIO.writeLong(writer, length);
        PrimitiveIO.writeLong(writer, flags);
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // A header that does not match the expected type stops the read before any field is taken.
        if (!AttributeMatcher.readAndMatch(createHeader(), reader)) {
            throw new IllegalStateException(FormatStringCatalog.unscramble(""));
        }
        header.read(reader);
        // The drawing id is kept in the header's instance field.
        version = header.getKind();
        length = PrimitiveIO.readLong(reader);
        flags = PrimitiveIO.readLong(reader);
    }
}
