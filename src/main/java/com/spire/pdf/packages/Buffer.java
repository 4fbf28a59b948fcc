package com.spire.pdf.packages;

/**
 * The memory block that {@link ByteBufferStream} writes the compressed bytes into: the bytes and
 * how many of them the block holds room for (the count written, once the compressor is done).
 */
public class Buffer {
    public byte[] data;
    public int capacity;
}
