package com.spire.pdf.packages;

/**
 * The list definitions of a Word binary document (PlfLst in the table stream): the count of lists,
 * each list's fixed part (LSTF, read as PdfRecordHeader), then the levels of each list in turn
 * (one level for a simple list, else nine, each an LVL read as SequenceTable).
 */
public class TagList {
    private final long length;
    private PdfRecordHeader[] lists = new PdfRecordHeader[0];

    /** @param length The byte length the file information block gives the list table. */
    public TagList(long length) {
        this.length = length;
    }

    /** The lists read, each with its levels (getEntries). */
    public PdfRecordHeader[] getLists() {
        return lists;
    }

    public void loadData(ByteStreamReader reader) {
        // The count is unsigned 16-bit. Every fixed part is read before any level, which is the
        // order they come in the stream.
        int count = reader.readUnsignedShort();
        lists = new PdfRecordHeader[count];
        for (int i = 0; i < count; i++) {
            lists[i] = new PdfRecordHeader();
            lists[i].readWith(reader);
        }
        for (PdfRecordHeader list : lists) {
            SequenceTable[] levels = list.getEntries();
            // The level array arrives already sized by each list's fixed part, and each slot is
            // filled with a level read from the stream.
            for (int j = 0; j < levels.length; j++) {
                levels[j] = new SequenceTable();
                levels[j].readWith(reader);
            }
        }
    }
}
