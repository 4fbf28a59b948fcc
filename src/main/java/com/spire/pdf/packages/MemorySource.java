/*
 * Holds a font file's bytes in memory and serves them as a stream on request.
 */
package com.spire.pdf.packages;

/**
 * Font data held in memory.
 */
public class MemorySource extends FontStreamSource {

    private final byte[] data;

    public MemorySource(byte[] data) {
        // Rejects null at construction, so getStream never wraps a null array.
        if (data == null) {
            throw new NullPointerException("data");
        }
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public StreamBase getStream() {
        // Each call builds a new stream over the same held array.
        return new ByteBuffer2(data, false);
    }
}
