package com.spire.pdf.packages;

/**
 * A font program's bytes (a charstring, a subroutine or a dictionary) read by position: a window
 * over part of a byte array. An empty one is given its bytes later with addEntry, and emptied
 * again with clear.
 */
public class ByteSource2 {
    private byte[] data;
    private int offset;
    private int length;

    public ByteSource2() {
        // This starts with a zero-length window, so getByte throws for every index until addEntry
        // is called.
        clear();
    }

    public ByteSource2(byte[] data) {
        this(data, 0, data.length);
    }

    public ByteSource2(byte[] data, int offset, int length) {
        addEntry(data, offset, length);
    }

    /** Points this source at length bytes of data from offset. */
    public void addEntry(byte[] data, int offset, int length) {
        // The array is held, not copied, so later changes to it show through this window.
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    public void clear() {
        this.data = new byte[0];
        this.offset = 0;
        this.length = 0;
    }

    public long getLength() {
        return length;
    }

    /** The byte at the given position within the window. */
    public byte getByte(int index) {
        // Indexes are checked against the window, not the array, so a read never passes offset +
        // length even when the array is longer.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return data[offset + index];
    }
}
