package com.spire.pdf.packages;

import java.util.zip.Deflater;

/**
 * Deflates what is written to it into a stream in the zlib format (RFC 1950:
 * header, deflate data, Adler-32), as PNG's IDAT and iCCP chunks need.
 * {@link #finish()} ends the zlib stream; the target stays open.
 */
public final class DeflaterOutput {

    private final StreamBase target;
    private final Deflater deflater;
    /**
     * Compressed output goes to the target in pieces of at most 4096 bytes.
     */
    private final byte[] chunk = new byte[4096];
    private final byte[] single = new byte[1];
    private boolean finished;

    /**
     * @param target where the zlib data goes
     * @param level  compression level 0-9
     */
    public DeflaterOutput(StreamBase target, int level) {
        if (target == null)
            throw new IllegalArgumentException("target");
        this.target = target;
        this.deflater = new Deflater(level);
    }

    public void writeByte(byte value) {
        single[0] = value;
        write(single, 0, 1);
    }

    public void write(byte[] buffer, int offset, int count) {
        if (finished)
            throw new IllegalStateException("The deflate stream is already finished");
        // A zero or negative count is ignored without checking offset or buffer.
        if (count <= 0)
            return;
        deflater.setInput(buffer, offset, count);
        // Loops until the deflater has taken all input, so the caller may reuse the buffer once
        // write returns.
        while (!deflater.needsInput())
            drain();
    }

    /** Writes the rest of the compressed data and the zlib trailer. */
    public void finish() {
        // A second finish does nothing; a write after finish throws.
        if (finished)
            return;
        finished = true;
        deflater.finish();
        while (!deflater.finished())
            drain();
        // Frees the deflater's native memory; it cannot be used again, which is why finished
        // blocks later writes.
        deflater.end();
    }

    private void drain() {
        int n = deflater.deflate(chunk);
        if (n > 0)
            target.write(chunk, 0, n);
    }
}
