package com.spire.pdf.packages;

/**
 * The 'cmap' table of a TrueType font: its encoding records (platform, encoding, offset) and the
 * subtable each points to, read when first asked for.
 */
public class CharMapTable {

    private final byte[] data;
    private final int glyphCount;
    private final int[][] records;
    private final IntUnicodeTable[] subtables;

    /**
     * The table of the given bytes, for a font of glyphCount glyphs.
     */
    public CharMapTable(byte[] data, int glyphCount) {
        this.data = data;
        this.glyphCount = glyphCount;
        // Data shorter than the four-byte header gives no records; the count follows the version
        // at offset 2.
        int count = data.length >= 4 ? IntUnicodeTable.u16(data, 2) : 0;
        records = new int[count][];
        // A record that would run past the data stays null, so a truncated table keeps its
        // declared count.
        for (int i = 0; i < count && 4 + 8 * i + 8 <= data.length; i++) {
            int at = 4 + 8 * i;
            records[i] = new int[] {IntUnicodeTable.u16(data, at), IntUnicodeTable.u16(data, at + 2),
                    (int) IntUnicodeTable.u32(data, at + 4)};
        }
        // One slot per record, filled on first request.
        subtables = new IntUnicodeTable[count];
    }

    /**
     * The subtable of the platform and encoding, or null when the table has none.
     */
    public IntUnicodeTable getSubtable(int platformId, int encodingId) {
        for (int i = 0; i < records.length; i++) {
            int[] record = records[i];
            // The first matching record wins, and later duplicates are never reached.
            if (record != null && record[0] == platformId && record[1] == encodingId) {
                // An offset of 2^31 or more turns negative as an int, and is treated like one past
                // the data.
                if (record[2] < 0 || record[2] + 2 > data.length) {
                    return null;
                }
                if (subtables[i] == null) {
                    subtables[i] = new IntUnicodeTable(platformId, encodingId, data, record[2], glyphCount);
                }
                return subtables[i];
            }
        }
        return null;
    }
}
