package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A CFF INDEX (Adobe Technical Note 5176, section 5): an array of variable-sized objects, stored as a
 * count (Card16), the size of its offsets (OffSize), count + 1 offsets (the first is 1, each relative
 * to the byte before the data) and the objects' data. An empty INDEX is the count alone.
 */
public class CffIndex {
    private final byte[][] items;
    private int[] offsets;
    private short offSize;

    public CffIndex(byte[][] items) {
        // A null array gives an empty INDEX.
        this.items = items == null ? new byte[0][] : items;
        computeOffsets();
    }

    /** An INDEX of the byte arrays in items. */
    public CffIndex(ArrayList items) {
        int count = items == null ? 0 : items.size();
        this.items = new byte[count][];
        for (int i = 0; i < count; i++) {
            this.items[i] = (byte[]) items.get(i);
        }
        computeOffsets();
    }

    private void computeOffsets() {
        offsets = new int[items.length + 1];
        // Offsets start at 1: items of 3 and 5 bytes give offsets 1, 4, 9.
        offsets[0] = 1;
        for (int i = 0; i < items.length; i++) {
            offsets[i + 1] = offsets[i] + items[i].length;
        }
        // OffSize comes from the last offset: 9 fits in one byte, while 255 bytes of data give
        // 256, which needs two.
        offSize = offSizeFor(offsets[items.length]);
    }

    /** The fewest bytes that hold offset. */
    private static short offSizeFor(int offset) {
        if (offset < 0x100) {
            return 1;
        }
        if (offset < 0x10000) {
            return 2;
        }
        if (offset < 0x1000000) {
            return 3;
        }
        return 4;
    }

    /** Reads an INDEX at the reader's position. */
    public static CffIndex read(CffReader reader) {
        // Only the low 16 bits are kept, so the count is read as unsigned.
        int count = reader.readInt() & 0xFFFF;
        if (count == 0) {
            // An empty INDEX has no OffSize or offsets, so the reader stays just past the count.
            return new CffIndex(new byte[0][]);
        }
        short offSize = reader.readOffSize();
        int[] offsets = reader.readOffsets(offSize, count + 1);
        byte[][] items = new byte[count][];
        for (int i = 0; i < count; i++) {
            // Items are read back to back; the offsets give only their sizes, and the value of the
            // first offset is not checked.
            items[i] = reader.readBytes(offsets[i + 1] - offsets[i]);
        }
        return new CffIndex(items);
    }

    /** The bytes an INDEX of count objects holding dataSize bytes in all takes. */
    public static int computeSize(int count, int dataSize) {
        if (count == 0) {
            return 2;
        }
        // 3 is the count (2) plus the OffSize byte (1). Example: 2 items of 8 bytes in all give a
        // last offset of 9, OffSize 1, and 3 + 3*1 + 8 = 14.
        return 3 + (count + 1) * offSizeFor(dataSize + 1) + dataSize;
    }

    public int getCount() {
        return items.length;
    }

    public int count() {
        return items.length;
    }

    public byte[] get(int index) {
        return items[index];
    }

    public byte[] getItem(int index) {
        return items[index];
    }

    /**
     * Returns the internal arrays; changing them leaves offsets and getSize stale.
     */
    public byte[][] getData() {
        return items;
    }

    public int[] getOffsets() {
        return offsets;
    }

    /** The OffSize of the offsets. */
    public short getFlags() {
        return offSize;
    }

    /** The bytes the INDEX takes when written. */
    public int getSize() {
        // The data size is the last offset less 1, since offsets start at 1.
        return computeSize(items.length, offsets[items.length] - 1);
    }

    public void write(CffWriterTarget writer) {
        writer.writeUnsignedShort(items.length);
        // As in computeSize, an empty INDEX is the count alone.
        if (items.length == 0) {
            return;
        }
        writer.writeOffSize(offSize);
        writer.writeOffsets(offsets, offSize);
        for (byte[] item : items) {
            writer.write(item);
        }
    }
}
