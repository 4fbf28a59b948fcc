package com.spire.pdf.packages;

/**
 * An LFO of a Word binary document's list format override table ([MS-DOC] 2.9.131): the list
 * identifier (lsid), eight unused bytes, the number of level overrides (clfolvl), ibstFltAutoNum,
 * grfhic and an unused byte, 16 bytes in all. LookupTable2 reads the LFOs first and their level
 * overrides (LookupRecordItem) after them, into getEntries.
 */
public class LookupRecord {
    private int listId;
    private byte entryCount;
    private byte autoNumber;
    private byte grfhic;
    private LookupRecordItem[] entries = new LookupRecordItem[0];

    /** The lsid of the list this override applies to. */
    public int getListId() {
        return listId;
    }

    public byte getEntryCount() {
        return entryCount;
    }

    /** The level overrides, clfolvl of them, filled in by LookupTable2. */
    public LookupRecordItem[] getEntries() {
        return entries;
    }

    /**
     * Consumes exactly 16 bytes: lsid, 8 skipped bytes, then four single bytes.
     */
    public void readFrom(ByteStreamReader reader) {
        listId = reader.readInt();
        reader.readBytes(8);
        entryCount = reader.readByteRaw();
        autoNumber = reader.readByteRaw();
        grfhic = reader.readByteRaw();
        reader.readByteRaw();
        // The array is sized from the unsigned count (0..255) and holds nulls until filled.
        entries = new LookupRecordItem[entryCount & 0xFF];
    }

    /**
     * Writes the 8 unused bytes as zeros. The entries are not written here.
     */
    public void writeTo(PdfWriter2 writer) {
        writer.writeInt(listId);
        writer.writeInt(0);
        writer.writeInt(0);
        writer.writeByte(entryCount);
        writer.writeByte(autoNumber);
        writer.writeByte(grfhic);
        writer.writeByte(0);
    }
}
