/*
 * Parses and serialises a body of a palette index, a start entry, an entry count and that many
 * 32-bit entries. Through reset, the palette index can be remapped via an object table.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record EMR_SETPALETTEENTRIES (type 50): sets entries of a logical palette, each a
 * PALETTEENTRY of red, green, blue and flags. Colours are drawn as RGB, so the entries are only
 * kept.
 */
public final class EmfPaletteEntries extends BinaryRecord2 {
    public int index;
    public int start;
    public int[] entries;

    @Override
    public int getKind() {
        return 50;
    }

    @Override
    public int getCapacity() {
        // The body is 12 header bytes plus 4 per entry, and a null array counts as no entries, so
        // 3 entries take 24 bytes.
        return 12 + (this.entries != null ? this.entries.length : 0) * 4;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        this.index = BinaryCodec.readInt(buffer, offset);
        this.start = BinaryCodec.readInt(buffer, offset + 4);
        int entryCount = BinaryCodec.readInt(buffer, offset + 8);
        offset += 12;
        // After the 12-byte header each entry needs 4 bytes, so a count of 24 allows at most 3
        // entries. A negative or larger entry count fails before the array is allocated.
        if (entryCount < 0 || entryCount > (count - 12) / 4) {
            throw new IOException(FormatMessages.message(""));
        }
        this.entries = new int[entryCount];
        for (int i = 0; i < entryCount; i++) {
            this.entries[i] = BinaryCodec.readInt(buffer, offset);
            offset += 4;
        }
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        int entryCount = this.entries != null ? this.entries.length : 0;
        BinaryCodec.writeInt(buffer, offset, this.index);
        BinaryCodec.writeInt(buffer, offset + 4, this.start);
        BinaryCodec.writeInt(buffer, offset + 8, entryCount);
        offset += 12;
        for (int i = 0; i < entryCount; i++) {
            BinaryCodec.writeInt(buffer, offset, this.entries[i]);
            offset += 4;
        }
        return offset;
    }

    @Override
    public void reset(int[] table) {
        // Only the palette index is remapped through the table; start and the entries keep their
        // values.
        this.index = lookup(table, this.index);
    }
}
