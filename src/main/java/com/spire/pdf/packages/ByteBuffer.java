/*
 * Contract for a resettable byte sink that exposes its accumulated bytes.
 */
package com.spire.pdf.packages;

public interface ByteBuffer {
    void reset();

    void write(byte[] bytes);

    byte[] getBytes();

    byte[] getRawBytes();
}
