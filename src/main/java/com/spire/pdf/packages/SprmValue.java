/*
 * Bundles an owning KeyParameter with an offset, a data array and an optional extra array. These
 * values are stored as passed in and returned through getters.
 */
package com.spire.pdf.packages;

public class SprmValue implements ValueType, CipherParameters {
    private KeyParameter owner;
    private byte[] extra;
    private int offset;
    private byte[] data;

    public int getOffset() {
        return this.offset;
    }

    /**
     * Null when the three-argument constructor was used.
     */
    public byte[] getExtra() {
        return this.extra;
    }

    public SprmValue(KeyParameter owner, int offset, byte[] data, byte[] extra) {
        this.owner = owner;
        // The arrays are kept by reference and the getters return that same reference, so changing
        // a caller's array changes this value.
        this.data = data;
        this.offset = offset;
        this.extra = extra;
    }

    public KeyParameter getOwner() {
        return this.owner;
    }

    public SprmValue(KeyParameter owner, int offset, byte[] data) {
        this(owner, offset, data, (byte[])null);
    }

    public byte[] getData() {
        return this.data;
    }
}
