/*
 * Parses a table of four-byte tags from a StreamDataReader: a header holds two 16-bit offsets, one
 * to a list of name tags and one to a list of record entries. Each offset is masked to its
 * unsigned 16-bit value and counted from tableStart plus tableOffset's low 16 bits. Each record
 * entry then becomes a TableRecord that reads its own data. getNames and getRecords return null
 * until read() has run.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class TagTableReader {
    private int recordCount;
    private int namesOffset;
    private List<String> names;

    public List<String> getNames() {
        return names;
    }

    private int recordsOffset;
    private List<TableRecord> records;

    public List<TableRecord> getRecords() {
        return records;
    }

    private int nameCount;

    /** A record entry as the table lists it: its four-byte tag and its offset. */
    private static final class TagEntry {
        final String name;
        final int offset;

        TagEntry(String name, int offset) {
            this.name = name;
            this.offset = offset;
        }
    }

    public void read(int tableStart, int tableOffset, StreamDataReader reader) {
        int i;
        // For example, tableStart 100 with tableOffset 0x10020 puts the header at 132, because
        // only 0x20 survives the mask.
        reader.seek(tableStart + (tableOffset & 0xffff));
        namesOffset = reader.readUnsignedShort();
        recordsOffset = reader.readUnsignedShort();

        reader.seek(tableStart + (tableOffset & 0xffff)
                + (namesOffset & 0xffff));
        // The count is the first unsigned short of the names list; with namesOffset 6 in that
        // example it is read at 138.
        nameCount = reader.readUnsignedShort();

        names = new List<String>();

        // Each name is a four-byte tag.
        for (i = 0; i < (nameCount & 0xffff); ++i) {

            String cn = new StringBuilder()
                    .append("")
                    .append((char) (reader.readByte() & 0xff))
                    .append((char) (reader.readByte() & 0xff))
                    .append((char) (reader.readByte() & 0xff))
                    .append((char) (reader.readByte() & 0xff))
                    .toString();

            names.add(cn);
        }

        reader.seek(tableStart + (tableOffset & 0xffff)
                + (recordsOffset & 0xffff));
        // Record count is likewise the first unsigned short of the records list.
        recordCount = reader.readUnsignedShort();

        // Each record entry is a four-byte tag followed by its offset.
        List<TagEntry> tags = new List<TagEntry>();
        for (i = 0; i < (recordCount & 0xffff); ++i) {
            String tag = new StringBuilder()
                    .append("")
                    .append((char) (reader.readByte() & 0xff))
                    .append((char) (reader.readByte() & 0xff))
                    .append((char) (reader.readByte() & 0xff))
                    .append((char) (reader.readByte() & 0xff))
                    .toString();
            // This offset is read as an unsigned short and handed to TableRecord together with its
            // tag.
            int off = reader.readUnsignedShort();
            tags.add(new TagEntry(tag, off));
        }

        records = new List<TableRecord>();
        for (i = 0; i < tags.size(); ++i) {
            TableRecord rec = new TableRecord(tags.get_Item(i).name,
                    tags.get_Item(i).offset);
            // Every record gets the start of the records list as its base, not the table header.
            rec.read(tableStart + (tableOffset & 0xffff)
                    + (recordsOffset & 0xffff), reader);
            records.add(rec);
        }
    }

}
