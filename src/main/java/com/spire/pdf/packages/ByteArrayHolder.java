package com.spire.pdf.packages;

/**
 * Holds a private copy of a byte array.
 */
public class ByteArrayHolder implements ByteTarget {

    private byte[] buffer;

    @Override
    public void copyTo(byte[] buffer) {
        ArrayOps.copyInto(buffer, this.buffer);
    }

    @Override
    public void setBytes(byte[] buffer) {
        this.buffer = buffer.clone();
    }
}
