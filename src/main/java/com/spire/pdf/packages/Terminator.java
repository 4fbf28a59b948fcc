package com.spire.pdf.packages;

/**
 * The trailer of a GIF data stream: the single byte 0x3B that ends it.
 */
public class Terminator implements Chunk {

    @Override
    public void writeTo(StreamBase stream) {
        // 0x3B is written once, as the last byte of the stream, after all other blocks.
        stream.writeByte((byte) 0x3B);
    }
}
