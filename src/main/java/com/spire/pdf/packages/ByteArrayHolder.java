package com.spire.pdf.packages;

/**
 * Holds a private copy of a byte array.
 */
public class ByteArrayHolder implements ByteSink3 {

    private byte[] buffer;

    @Override
    public void write(byte[] buffer) {
        GaloisFieldMath.gfMultiplyBytes(buffer, this.buffer);
    }

    @Override
    public void writeBytes(byte[] buffer) {
        this.buffer = buffer.clone();
    }
}
