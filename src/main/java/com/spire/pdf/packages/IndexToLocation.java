package com.spire.pdf.packages;

/**
 * The 'loca' table of a TrueType font: where each glyph starts in the 'glyf' table, with one
 * more entry where the last one ends. The 'head' table's indexToLocFormat tells the form: 0
 * short offsets (halved, 16 bits), 1 long ones (32 bits).
 */
public class IndexToLocation {

    private final byte[] data;

    public IndexToLocation(byte[] data) {
        this.data = data;
    }

    /**
     * A font with no 'head' table is read as having short offsets.
     */
    private static boolean isLong(FontFile2 font) {
        HeadTable2 head = (HeadTable2) font.getTable(TableTag.of("head"));
        return head != null && head.indexToLocFormat != 0;
    }

    /**
     * The number of offsets the table holds (the glyph count plus one in a sound font).
     */
    public int getLocaEntryCount(FontFile2 font) {
        // For example, a 202-byte table in the short form holds 101 offsets, and in the long form
        // it holds 50.
        return data.length / (isLong(font) ? 4 : 2);
    }

    /**
     * The offset in the 'glyf' table of the entry, or -1 past the table's end.
     */
    public long getOffset(int index, FontFile2 font) {
        // A negative index gives -1, the same as an index past the last entry.
        if (index < 0 || index >= getLocaEntryCount(font)) {
            return -1;
        }
        if (isLong(font)) {
            return IntUnicodeTable.u32(data, 4 * index);
        }
        // Short entries store half the offset, so a stored 50 means byte 100 of 'glyf'.
        return 2L * IntUnicodeTable.u16(data, 2 * index);
    }
}
