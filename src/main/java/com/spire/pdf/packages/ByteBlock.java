/*
 * Stores a copy of a byte array of at most 255 bytes together with an integer tag. A longer array
 * raises IllegalArgumentException, and getData returns the stored copy itself, not a new array.
 */
package com.spire.pdf.packages;

public class ByteBlock implements Tagged {
    private byte[] data;
    private int tag;

    public ByteBlock(byte[] data, int tag) {
        if (data.length > 255) {
            throw new IllegalArgumentException(ErrorTextB.xorString(""));
        } else {
            this.data = new byte[data.length];
            this.tag = tag;
            System.arraycopy(data, 0, this.data, 0, data.length);
        }
    }

    public byte[] getData() {
        return this.data;
    }

    public int getTag() {
        return this.tag;
    }
}
