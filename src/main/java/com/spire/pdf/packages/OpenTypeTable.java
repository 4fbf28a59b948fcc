/*
 * Reads one record from a byte reader: a tag, two 16-bit codes, a 32-bit value and a 16-bit
 * length, followed by that many data bytes kept as a segment of the reader's buffer. parse returns
 * a more specific subclass for certain code pairs and otherwise the plain record; copyFrom lets
 * one record take over another's fields.
 */
package com.spire.pdf.packages;

public class OpenTypeTable {

    private String tag;
    private BufferSegment<Byte> data;

    private int tableOffset;
    private int platformId;
    private int encodingId;
    private int languageId;

    public OpenTypeTable() {
        this.data = new BufferSegment<>();
    }

    /**
     * offset is a one-element cursor shared with the reader calls. After the header, the code
     * itself moves offset[0] past the data bytes, so the next parse starts at the following
     * record. The unused parameter is ignored.
     */
    public static OpenTypeTable parse(DnsPacket streamReader, int unused, int[] offset) {
        String readTag = streamReader.readTag(offset);
        int asUnsignedShort = VariantConverter.toUnsignedShortAsInt(streamReader.readUnsignedShort(offset), 8);
        int asUnsignedShort2 = VariantConverter.toUnsignedShortAsInt(streamReader.readUnsignedShort(offset), 8);
        int readInt = streamReader.readInt(offset);
        int readUnsignedShort = streamReader.readUnsignedShort(offset);
        OpenTypeTable openTypeTable = new OpenTypeTable();
        openTypeTable.tag = readTag;
        openTypeTable.platformId = asUnsignedShort;
        openTypeTable.encodingId = asUnsignedShort2;
        openTypeTable.languageId = readInt;
        // The field named tableOffset receives the length value, the fifth header field.
        openTypeTable.tableOffset = readUnsignedShort;
        openTypeTable.data = new BufferSegment<>(streamReader.getBuffer(), offset[0], VariantConverter.toInt(Integer.valueOf(readUnsignedShort), 8));
        offset[0] = offset[0] + VariantConverter.toIntValue(readUnsignedShort, 8);

        // Only records whose second code is 1 are specialised: a first code of 1 or 28 gives an
        // AddressRecord, 5 or 12 gives a CmapTable, and anything else returns the plain record.
        switch (asUnsignedShort2) {
            case 1:
                switch (asUnsignedShort) {
                    case 1:
                        return new AddressRecord(openTypeTable);
                    case 5:
                        return new CmapTable(openTypeTable);
                    case 12:
                        return new CmapTable(openTypeTable);
                    case 28:
                        return new AddressRecord(openTypeTable);
                    default:
                        return openTypeTable;
                }
            default:
                return openTypeTable;
        }
    }

    public String getTag() {
        return this.tag;
    }

    public BufferSegment<Byte> getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return StringHelper.formatObjects(TextResources.get(""),
                this.tag, VariantConverter.box(this.platformId),
                VariantConverter.box(this.encodingId),
                VariantConverter.box(this.languageId),
                VariantConverter.box(getData().getCount()));
    }

    public int getPlatformId() {
        return this.platformId;
    }

    public int getLanguageId() {
        return this.languageId;
    }

    public int getEncodingId() {
        return this.encodingId;
    }

    /** The record's type: the first code read after its tag (what getPlatformId gives). */
    public int getRecordType() {
        return this.platformId;
    }

    /** The record's class: the second code read after its tag (what getEncodingId gives). */
    public int getRecordClass() {
        return this.encodingId;
    }

    /**
     * Copies the scalar fields directly and hands the data segment to CloneTo, with this record's
     * own segment as the target.
     */
    public void copyFrom(OpenTypeTable fromTable) {
        this.tag = fromTable.tag;
        this.platformId = fromTable.platformId;
        this.encodingId = fromTable.encodingId;
        this.languageId = fromTable.languageId;
        this.tableOffset = fromTable.tableOffset;
        fromTable.data.CloneTo(this.data);
    }
}
