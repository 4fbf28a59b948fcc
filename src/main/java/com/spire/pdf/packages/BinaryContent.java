/*
 * Pairs a byte array, stored as passed, with the TreeConfig handed to the HashTreeKeySpec base.
 */
package com.spire.pdf.packages;

public class BinaryContent extends HashTreeKeySpec {

    private byte[] bytes;

    public BinaryContent(byte[] bytes, TreeConfig cipherParameters) {
        super(cipherParameters);
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return this.bytes;
    }

}
