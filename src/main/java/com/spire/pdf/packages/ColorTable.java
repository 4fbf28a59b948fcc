/*
 * Loads a table of fixed 4-byte entries from a RandomAccessSource as soon as the object is built.
 * Each entry holds a 16-bit offset in bytes 0–1, a flags byte at index 2 and a width byte at index
 * 3. The indexed getters return these as unsigned values, and toString lists every entry after the
 * count.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.msArrayList;

public final class ColorTable extends AbstractTable {
    /**
     * A synchronized list with an initial capacity of 10; each element is one 4-byte entry array.
     */
    private ArrayList entries = ArrayList.sync(new ArrayList(10));
    private int entryCount;

    static {
        // type tag of this table
        boxType = 1668112752;
    }

    public ColorTable(RandomAccessSource input, final int startOffset) {
        super(input, startOffset);
        // Entries are read during construction, so the superclass constructor must already have
        // set dataStart and endOffset.
        readEntries();
    }

    public short getFlags(final int index) {
        // Masking with 255 makes the byte unsigned, so a stored -1 reads as 255.
        return (short) (((byte[]) (byte[]) entries.get(index))[2] & (short) 255);
    }

    public short getWidth(final int index) {
        return (short) (((byte[]) (byte[]) entries.get(index))[3] & (short) 255);
    }

    private short readWidth(final byte[] entry) {
        return (short) (entry[3] & (short) 255);
    }

    // Reads the 4-byte entries between the data start and the end offset.
    public void readEntries() {
        // The count is the span divided by 4, rounded down; for example dataStart 8 and endOffset
        // 20 give 3.
        entryCount = (endOffset - dataStart) / 4;
        input.seek(dataStart);

        for (int i = dataStart; i < endOffset; i += 4) {
            byte[] entry = new byte[4];
            input.readFully(entry, 0, 4);
            msArrayList.add(entries, entry);
        }
    }

    public int getOffset(final int index) {
        // The two leading bytes, masked to the unsigned range 0–65535.
        return BinaryCodec2.readShort((byte[]) (byte[]) entries.get(index), 0) & 0xFFFF;
    }

    private int readOffset(final byte[] entry) {
        return BinaryCodec2.readShort(entry, 0) & 0xFFFF;
    }

    @Override
    public String toString() {
        // Text lists the entry count, then each entry's offset, flags and width.
        ArgumentBuilder b = new ArgumentBuilder(MessageLookup.xorDecode(""));
        b.append2("  ");
        b.append2(ElementList.xorDecodeB(""));
        b.append2(Base64Codec.integerToString(entryCount));
        IEnumerator enumerator = entries.iterator();

        while (enumerator.hasNext()) {
            byte[] entry = (byte[]) (byte[]) enumerator.next();
            b.append2(typeName).append2("  ");
            b.append2(MessageLookup.xorDecode(""));
            b.append2(Base64Codec.integerToString(readOffset(entry)));
            b.append2(ElementList.xorDecodeB(""));
            b.append2(MessageLookup.xorDecode(""));
            b.append2(Base64Codec.shortToStringDefault(readFlags(entry)));
            b.append2(ElementList.xorDecodeB(""));
            b.append2(MessageLookup.xorDecode(""));
            b.append2(Base64Codec.shortToStringDefault(readWidth(entry)));
        }

        b.append2("");
        return b.toString();
    }

    private short readFlags(final byte[] entry) {
        return (short) (entry[2] & (short) 255);
    }

    public int size() {
        return entryCount;
    }
}
