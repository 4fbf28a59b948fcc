package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * Reads the table directory of a TrueType/OpenType font (OpenType spec, "Table directory"): the
 * offset table (sfnt version, numTables, searchRange, entrySelector, rangeShift) at the stream's
 * position, then a record (tag, checksum, offset, length) for each table; and then seeks to or
 * reads the tables by tag. Offsets are from the start of the stream (a font collection's fonts
 * share one stream).
 */
public class TrueTypeReader {

    /** The offset table at the start of a font's table directory. */
    public static final class Header {
        public long sfntVersion;
        public int tableCount;
        public int searchRange;
        public int entrySelector;
        public int rangeShift;

        public Header() {
        }

        public Header(long sfntVersion, int tableCount, int searchRange, int entrySelector, int rangeShift) {
            this.sfntVersion = sfntVersion;
            this.tableCount = tableCount;
            this.searchRange = searchRange;
            this.entrySelector = entrySelector;
            this.rangeShift = rangeShift;
        }

        /** The number of tables in the directory. */
        public int getCount() {
            return tableCount;
        }
    }

    /**
     * These are the sfnt versions isValid accepts. Any other first four bytes mean there is no
     * font directory here.
     */
    private static final long VERSION_TRUETYPE = 0x00010000L;
    private static final long VERSION_APPLE_TRUE = 0x74727565L; // 'true'
    private static final long VERSION_CFF = 0x4F54544FL; // 'OTTO'
    private static final long VERSION_TYPE1 = 0x74797031L; // 'typ1'

    private final StreamBase buffer;
    private final BigEndianReader reader;
    private Header header;
    private Dictionary<String, TableRecord> tables = new Dictionary<String, TableRecord>();

    public TrueTypeReader(StreamBase stream) {
        this.buffer = stream;
        this.reader = new BigEndianReader(stream);
    }

    public BigEndianReader getReader() {
        return reader;
    }

    public StreamBase getBuffer() {
        return buffer;
    }

    public Header getHeader() {
        return header;
    }

    public Dictionary<String, TableRecord> getTables() {
        return tables;
    }

    /** Reads the table directory at the stream's position. */
    public void readTableDirectory() {
        // The offset table is 12 bytes: a 4-byte version and four 2-byte fields. It is read from
        // the stream's current position.
        Header h = new Header();
        h.sfntVersion = reader.readUInt32();
        h.tableCount = reader.readUInt16();
        h.searchRange = reader.readUInt16();
        h.entrySelector = reader.readUInt16();
        h.rangeShift = reader.readUInt16();
        Dictionary<String, TableRecord> records = new Dictionary<String, TableRecord>();
        // Each 16-byte table record follows the offset table. If a tag repeats, the last record
        // with that tag wins.
        for (int i = 0; i < h.tableCount; i++) {
            TableRecord record = new TableRecord();
            record.read(buffer);
            records.set_Item(record.tag, record);
        }
        // The header and tables are replaced only after the whole directory is read, so a failed
        // read leaves the previous directory in place.
        header = h;
        tables = records;
    }

    /**
     * Whether a font's table directory stands at the stream's position: a known sfnt version and
     * table records that lie within the stream.
     */
    public boolean isValid() {
        long start = buffer.getPosition();
        // Fewer than 12 bytes cannot hold the offset table.
        if (buffer.getLength() - start < 12) {
            return false;
        }
        // A directory that cannot be read, reported as IllegalStateException, counts as invalid.
        // Either way, the stream is left past what was read and header and tables keep what was
        // read.
        try {
            readTableDirectory();
        } catch (IllegalStateException e) {
            return false;
        }
        long v = header.sfntVersion;
        if (v != VERSION_TRUETYPE && v != VERSION_APPLE_TRUE && v != VERSION_CFF && v != VERSION_TYPE1) {
            return false;
        }
        for (TableRecord record : tables.getValues()) {
            // A table that would run past the end of the stream makes the directory invalid.
            if (record.offset + record.length > buffer.getLength()) {
                return false;
            }
        }
        // A directory with zero tables is not accepted.
        return header.tableCount > 0;
    }

    private TableRecord recordOf(String tag) {
        // A missing tag throws IllegalStateException, and the message names the tag.
        TableRecord record = tables.containsKey(tag) ? tables.get_Item(tag) : null;
        if (record == null) {
            throw new IllegalStateException("The font has no '" + tag + "' table.");
        }
        return record;
    }

    /** Moves the stream to the start of the table. */
    public void seekTable(String tag) {
        buffer.setPosition(recordOf(tag).offset);
    }

    /** The bytes of the table. */
    public byte[] getTableData(String tag) {
        TableRecord record = recordOf(tag);
        // The position is restored in finally, so reading a table never moves the stream, even
        // when the read fails.
        long saved = buffer.getPosition();
        try {
            buffer.setPosition(record.offset);
            return reader.readBytes((int) record.length);
        } finally {
            buffer.setPosition(saved);
        }
    }
}
