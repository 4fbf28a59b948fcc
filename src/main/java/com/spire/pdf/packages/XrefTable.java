package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A cross-reference table's object store: its entries, the number the next new object gets, and
 * the entries freed from it, keyed by the number each was stored under.
 */
public class XrefTable {
    /** The store's contents. */
    public static class Data {
        private final List<XrefSectionEntry> entries = new ArrayList<XrefSectionEntry>();
        private final List<FreedEntry> freedEntries = new ArrayList<FreedEntry>();
        /**
         * A new store hands out 1 first; read overwrites it with the stored value.
         */
        private int nextId = 1;

        /**
         * The live list, so changes through it change the table.
         */
        public List<XrefSectionEntry> getEntries() {
            return this.entries;
        }

        public List<FreedEntry> getFreedEntries() {
            return this.freedEntries;
        }

        public int getNextId() {
            return this.nextId;
        }

        public void setNextId(int value) {
            this.nextId = value;
        }
    }

    private final Data data = new Data();

    public Data getData() {
        return this.data;
    }

    /** How many entries the store holds. */
    public int getCount() {
        return this.data.entries.size();
    }

    /** The tag the table starts with, told apart from the entry tag that ends a section's entries. */
    static final int TABLE_TAG = 0x54;

    /** Its tag, the entries, then the next number, then the freed entries with their numbers. */
    public void write(PdfWriter2 writer) {
        writer.writeByte(TABLE_TAG);
        // Each count goes before its list, so read knows how many entries follow.
        writer.writeInt(this.data.entries.size());
        for (XrefSectionEntry entry : this.data.entries) {
            entry.write(writer);
        }
        writer.writeInt(this.data.nextId);
        writer.writeInt(this.data.freedEntries.size());
        for (FreedEntry freed : this.data.freedEntries) {
            // Each freed value must be an XrefSectionEntry, or the cast on the next line throws.
            writer.writeInt(freed.getKey().getNumber());
            ((XrefSectionEntry) freed.getValue()).write(writer);
        }
    }

    public void read(ByteStreamReader reader) {
        // Cleared first, so a read replaces the contents instead of appending to them.
        this.data.entries.clear();
        this.data.freedEntries.clear();
        // Skips the table tag without checking it.
        reader.readByte();
        int count = reader.readInt();
        for (int i = 0; i < count; i++) {
            XrefSectionEntry entry = new XrefSectionEntry();
            entry.read(reader);
            this.data.entries.add(entry);
        }
        this.data.nextId = reader.readInt();
        int freedCount = reader.readInt();
        for (int i = 0; i < freedCount; i++) {
            // The number comes before its entry, in the same order write uses.
            int number = reader.readInt();
            XrefSectionEntry entry = new XrefSectionEntry();
            entry.read(reader);
            this.data.freedEntries.add(new FreedEntry(number, entry));
        }
    }
}
