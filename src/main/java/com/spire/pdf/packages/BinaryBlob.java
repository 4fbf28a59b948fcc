/*
 * Wraps a caller-supplied byte array in a NodeHolder; getData returns the stored reference.
 */
package com.spire.pdf.packages;

public class BinaryBlob extends NodeHolder {
    private byte[] data;

    public byte[] getData() {
        return this.data;
    }

    public BinaryBlob(byte[] array, TreeConfig p) {
        super(false, p);
        this.data = array;
    }
}
