package com.spire.pdf.packages;

/**
 * The header and the name records of a TrueType font's 'name' table (OpenType spec, "name —
 * Naming Table"): the record count, where the strings start (from the table's start), and for
 * each record its platform, encoding, language and name IDs and its string's length and offset
 * (from the strings' start). The strings themselves are read by the caller.
 */
public class EotNameTable {

    /** One name record. */
    public static final class Record {
        public UShortValue platformId;
        public UShortValue encodingId;
        public UShortValue languageId;
        public UShortValue nameId;
        public UShortValue length;
        public UShortValue offset;
    }

    public UShortValue format;
    public UShortValue count;
    public UShortValue stringOffset;
    /**
     * Starts empty rather than null, so a table that was never read reports zero records.
     */
    public Record[] records = new Record[0];

    public EotNameTable() {
    }

    /**
     * Reads the header and the records at the stream's position.
     */
    public void read(StreamBase stream) {
        BigEndianReader reader = new BigEndianReader(stream);
        // Each header field is an unsigned 16-bit big-endian value, six bytes in all. The format
        // is kept as read and never checked.
        format = UShortValue.fromInt(reader.readUnsignedShort());
        count = UShortValue.fromInt(reader.readUnsignedShort());
        stringOffset = UShortValue.fromInt(reader.readUnsignedShort());
        // Sized from the stored count, so there can be up to 65,535 slots.
        records = new Record[UShortValue.toInt(count)];
        for (int i = 0; i < records.length; i++) {
            // A record is six unsigned shorts, 12 bytes. Checking first means no record is read in
            // part: with 30 bytes left, two records are read and the loop stops with 6 bytes
            // unread.
            if (stream.getLength() - stream.getPosition() < 12) {
                // a truncated table keeps the records read in full; the caller checks the count
                // against the table's size
                Record[] read = new Record[i];
                System.arraycopy(records, 0, read, 0, i);
                records = read;
                break;
            }
            Record record = new Record();
            record.platformId = UShortValue.fromInt(reader.readUnsignedShort());
            record.encodingId = UShortValue.fromInt(reader.readUnsignedShort());
            record.languageId = UShortValue.fromInt(reader.readUnsignedShort());
            record.nameId = UShortValue.fromInt(reader.readUnsignedShort());
            record.length = UShortValue.fromInt(reader.readUnsignedShort());
            record.offset = UShortValue.fromInt(reader.readUnsignedShort());
            records[i] = record;
        }
    }
}
