package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The 'loca' table of a TrueType font: the offset of each glyph in the 'glyf' table, with one
 * more offset at the end. The short form stores offsets divided by two in 16 bits, the long
 * form stores them in 32 bits.
 */
public class LocaTable {
    private final boolean isShort;
    /**
     * Offsets are held in bytes in both forms.
     */
    private final List<Integer> offsets = new ArrayList<Integer>();

    public LocaTable(boolean isShort) {
        this.isShort = isShort;
    }

    /** Whether the offsets are stored in the short form (divided by two, in 16 bits). */
    public boolean isShort() {
        return isShort;
    }

    public List<Integer> getOffsets() {
        return offsets;
    }

    /** Reads a table of the given length in bytes from where the reader stands. */
    public static LocaTable read(BigEndianReader reader, long length, boolean isShort) {
        LocaTable table = new LocaTable(isShort);
        // A trailing byte short of a whole entry is ignored, so a short table of 11 bytes gives 5
        // offsets.
        long count = length / (isShort ? 2 : 4);
        for (long i = 0; i < count; i++) {
            // Short entries are doubled on read: 0x0100 becomes 512.
            table.offsets.add(isShort ? reader.readUnsignedShort() * 2 : (int) reader.readUnsignedInt());
        }
        return table;
    }

    public void write(BigEndianWriter writer) {
        for (int offset : offsets) {
            if (isShort) {
                // Offsets are halved on write, so in the short form they must be even or the low
                // bit is lost.
                writer.writeShort(offset / 2);
            } else {
                writer.writeInt(offset);
            }
        }
    }
}
