/*
 * Pairs an integer tag with a byte array, held by reference, so DataCipher can sort table entries
 * and run them in tag order.
 */
package com.spire.pdf.packages;

public class IndexedBlock {
    private byte[] data;
    private int tag;

    public IndexedBlock(int i, byte[] bArr) {
        this.tag = i;
        this.data = bArr;
    }

    public int getTag() {
        return this.tag;
    }

    public byte[] getData() {
        return this.data;
    }
}
