package com.spire.pdf.packages;

import java.util.zip.Deflater;

/**
 * The compression stage of the PNG writer: takes the filtered rows (each with its filter-type byte)
 * one at a time, compresses them as one zlib stream at the compression level the save options give,
 * and writes the compressed data to the stream as IDAT chunks. {@link #reset()} ends the stream and
 * writes what is left.
 */
public class CipherEngine implements CipherHandler {
    // 0x49444154, the characters "IDAT"
    private static final long IDAT = 1229209940L;
    /**
     * Each IDAT chunk carries at most 8192 bytes of compressed data.
     */
    private static final int CHUNK_SIZE = 8192;

    private final BinaryStream stream;
    private final Deflater deflater;
    private final byte[] chunk = new byte[CHUNK_SIZE];
    private int chunkLength;

    public CipherEngine(BinaryStream stream, int compressionLevel) {
        this.stream = stream;
        this.deflater = new Deflater(compressionLevel);
    }

    @Override
    public void decrypt(Rect area, byte[] row, BlockOptions start, BlockOptions end) {
        this.deflater.setInput(row, 0, row.length);
        // The loop drains until the deflater has taken the whole row. After that the caller may
        // reuse the row array.
        while (!this.deflater.needsInput()) {
            drain();
        }
    }

    @Override
    public void encrypt(Rect area, byte[] data, BlockOptions start, BlockOptions end, CodecContext context) {
        // This stage only compresses. It never reads rows back.
        throw new NotSupportedException2();
    }

    /** Ends the zlib stream, writes the rest of it as the last IDAT chunk and makes ready for a new one. */
    public void reset() {
        // finish() plus draining until finished() writes out the rest of the zlib stream, trailer
        // included.
        this.deflater.finish();
        while (!this.deflater.finished()) {
            drain();
        }
        // A last chunk is written only if it holds data, so this step never writes an empty IDAT.
        if (this.chunkLength > 0) {
            writeChunk();
        }
        // Resetting lets the same deflater start a fresh zlib stream for the next image.
        this.deflater.reset();
    }

    private void drain() {
        // deflate writes into the free room of chunk, so chunkLength never exceeds CHUNK_SIZE.
        this.chunkLength += this.deflater.deflate(this.chunk, this.chunkLength, CHUNK_SIZE - this.chunkLength);
        if (this.chunkLength == CHUNK_SIZE) {
            writeChunk();
        }
    }

    private void writeChunk() {
        // The buffer is the 4-byte chunk type followed by the data.
        final byte[] bytes = new byte[4 + this.chunkLength];
        BinaryCodec2.writeUnsignedInt(IDAT, bytes, 0);
        System.arraycopy(this.chunk, 0, bytes, 4, this.chunkLength);
        new BaseHeader() {
            @Override
            public byte[] toBytes() {
                return bytes;
            }
        }.writeTo(this.stream);
        this.chunkLength = 0;
    }
}
