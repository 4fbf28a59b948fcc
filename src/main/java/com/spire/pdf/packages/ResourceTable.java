/*
 * Holds palette entries read from a binary record, together with a version value. readEntries sets
 * both; setValue overwrites the version and getCount returns it, while getValue is fixed at 10.
 */
package com.spire.pdf.packages;

@Enabled
public class ResourceTable implements Counter {
    private LogPaletteEntry[] entries;
    private int version;

    @Override
    public int getValue() {
        return 10;
    }

    @Override
    public void setValue(int value) {
        this.version = value;
    }

    @Override
    public int getCount() {
        return this.version;
    }

    @Enabled
    public LogPaletteEntry[] getEntries() {
        return this.entries;
    }

    @Enabled
    public void readEntries(BinaryDataReader reader) {
        // Record layout: an int version, one short that is skipped, a short entry count, then one
        // int per entry.
        this.version = reader.readInt();
        reader.readShort();
        int i = 0;
        int entryCount = reader.readShort();
        this.entries = new LogPaletteEntry[entryCount];
        // i and i2 start at 0 and advance together, so the entries fill indexes 0 through
        // entryCount - 1.
        for (int i2 = i; i2 < entryCount; i2++) {
            this.entries[i] = new LogPaletteEntry(reader.readInt());
            i++;
        }
    }
}
