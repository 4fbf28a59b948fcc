/*
 * Reads the header of an sfnt font from a stream: the version, the table count, three unsigned
 * 16-bit search fields, and then one TableRecord per table. If the first four bytes equal the
 * collection value, the reader goes to position 12 and reads a 4-byte offset. It reads the header
 * again from that offset, so only the font it points to is parsed.
 */
package com.spire.pdf.packages;

public class FontFileParser {
    private long sfntVersion;

    public UShortValue numTables;

    private UShortValue searchRange;

    private UShortValue entrySelector;

    private UShortValue rangeShift;

    public TableRecord[] tables;

    public void read(StreamBase fontFileStream) throws Exception {
        BigEndianReader binaryReader = new BigEndianReader(fontFileStream);
        this.sfntVersion = binaryReader.readUnsignedInt();
        // Font collection: seek to the offset stored at position 12 and read the font header there.
        if ((this.sfntVersion & 0xFFFFFFFFL) == 1717793908L) {
            binaryReader.getSource().seek(12L, 0);
            long val = 0L;
            byte[] val_temp;
            // Builds the offset big-endian, shifting the last byte by 0 bits and the first by 24;
            // bytes 00 00 00 0C give 12.
            for (int i = (val_temp = binaryReader.readBytes(4)).length - 1, j = 0; i >= 0; j += 8, i--)
                val += (val_temp[i] & 255L) << j;
            val &= 0xFFFFFFFFL;
            binaryReader.getSource().seek(val & 0xFFFFFFFFL, 0);
            this.sfntVersion = binaryReader.readUnsignedInt();
        }
        this.numTables = UShortValue.fromShort(binaryReader.readUnsignedShort() & 0xFFFF);
        this.searchRange = UShortValue.fromShort(binaryReader.readUnsignedShort() & 0xFFFF);
        this.entrySelector = UShortValue.fromShort(binaryReader.readUnsignedShort() & 0xFFFF);
        this.rangeShift = UShortValue.fromShort(binaryReader.readUnsignedShort() & 0xFFFF);
        // The count is unsigned 16-bit, so 0 yields an empty array and at most 65535 records are
        // read.
        this.tables = new TableRecord[UShortValue.asInt(this.numTables)];
        int i = 0;
        while (i < UShortValue.asInt(this.numTables)) {
            TableRecord tableRecord = new TableRecord();
            tableRecord.read(fontFileStream);
            this.tables[i++] = tableRecord;
        }
    }
}
