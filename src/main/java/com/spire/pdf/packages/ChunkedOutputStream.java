/*
 * Buffers written bytes and passes them to the subclass's writeChunk in pieces of chunkSize,
 * counting the bytes passed. Writes pass only whole chunks, while flush and close also pass the
 * shorter tail.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class ChunkedOutputStream extends ByteArrayOutputStream {

    private final int chunkSize;

    private long flushedBytes;

    public long getFlushedBytes() {
        return this.flushedBytes;
    }

    /**
     * Receives the internal buffer itself, with the bytes at indices 0 to length-1. The buffer is
     * shifted and reused once this returns, so the data must be consumed before returning.
     */
    public abstract void writeChunk(byte[] buffer, int length);

    public ChunkedOutputStream(int chunkSize) {
        this.flushedBytes = 0L;
        this.chunkSize = chunkSize;
    }

    @Override
    public final void close() throws IOException {
        flush();
        super.close();
    }

    @Override
    public final void flush() throws IOException {
        super.flush();
        drain(true);
    }

    @Override
    public final synchronized void reset() {
        super.reset();
    }

    @Override
    public final void write(int b) {
        super.write(b);
        drain(false);
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        super.write(b, off, len);
        drain(false);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        super.write(b);
        drain(false);
    }

    // Hands full chunks to writeChunk; when forced, the remaining bytes are passed on as well.
    private final void drain(boolean force) {
        // Example with chunkSize 4 and 10 buffered bytes: two chunks of 4 go out, leaving 2.
        // Unforced, it stops there; forced, it sends the 2 and then stops when count reaches 0.
        while (true) {
            if (!force && this.count < this.chunkSize) {
                return;
            }
            int chunk = this.chunkSize;
            int available = this.count;
            if (chunk > available) {
                chunk = available;
            }
            if (chunk == 0) {
                return;
            }
            writeChunk(this.buf, chunk);
            this.flushedBytes += chunk;
            int remaining = this.count - chunk;
            this.count = remaining;
            if (remaining > 0) {
                byte[] buffer = this.buf;
                System.arraycopy(buffer, chunk, buffer, 0, remaining);
            }
        }
    }
}
