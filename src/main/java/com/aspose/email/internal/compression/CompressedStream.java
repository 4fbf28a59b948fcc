/*
 * Wraps a Stream in raw deflate, with no zlib header or checksum because Inflater and Deflater get
 * nowrap true. In DECOMPRESS mode, read pulls compressed bytes from the base stream in chunks of
 * up to 8192 bytes into the Inflater. In any other mode, write pushes bytes through the Deflater
 * into the base stream. flush emits a sync flush, and dispose writes the final block. Length,
 * position and seeking are unsupported, and the scratch buffer serves whichever direction the mode
 * selects.
 */
package com.aspose.email.internal.compression;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * A raw deflate (RFC 1951) stream over a base stream: in mode 1 it inflates what it reads
 * from the base stream, in mode 0 it deflates what is written to it into the base stream.
 * With leaveOpen the base stream stays open when this one is disposed.
 */
public class CompressedStream extends Stream {
    public static final int COMPRESS = 0;
    public static final int DECOMPRESS = 1;

    /**
     * Set to null by dispose, after which canRead and canWrite report false.
     */
    private Stream baseStream;
    private final int mode;
    private final boolean leaveOpen;
    private final Inflater inflater;
    private final Deflater deflater;
    private final byte[] buffer = new byte[8192];

    public CompressedStream(Stream baseStream, int mode, boolean leaveOpen) {
        if (baseStream == null) {
            throw new ArgumentNullException("stream");
        }
        this.baseStream = baseStream;
        this.mode = mode;
        this.leaveOpen = leaveOpen;
        // Any mode value other than DECOMPRESS builds a Deflater and compresses.
        this.inflater = mode == DECOMPRESS ? new Inflater(true) : null;
        this.deflater = mode == DECOMPRESS ? null : new Deflater(Deflater.DEFAULT_COMPRESSION, true);
    }

    @Override
    public boolean canRead() {
        return mode == DECOMPRESS && baseStream != null;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return mode != DECOMPRESS && baseStream != null;
    }

    @Override
    public long getLength() {
        throw new NotSupportedException();
    }

    @Override
    public long getPosition() {
        throw new NotSupportedException();
    }

    @Override
    public void setPosition(long value) {
        throw new NotSupportedException();
    }

    @Override
    public void flush() {
        if (deflater != null) {
            int n;
            // SYNC_FLUSH emits all pending output aligned to a byte boundary, so a reader can
            // inflate everything written so far. The loop repeats until deflate produces nothing
            // more.
            while ((n = deflater.deflate(buffer, 0, buffer.length, Deflater.SYNC_FLUSH)) > 0) {
                baseStream.write(buffer, 0, n);
            }
            baseStream.flush();
        }
    }

    @Override
    public int read(byte[] array, int offset, int count) {
        if (inflater == null) {
            throw new NotSupportedException("The stream compresses: it cannot be read.");
        }
        if (count == 0) {
            return 0;
        }
        try {
            // Loops until some bytes are inflated, refilling the Inflater from the base stream
            // whenever it needs input.
            while (true) {
                int n = inflater.inflate(array, offset, count);
                if (n > 0) {
                    return n;
                }
                // Returns 0 at the end of the deflate stream, and also when a preset dictionary is
                // needed, since none is ever supplied.
                if (inflater.finished() || inflater.needsDictionary()) {
                    return 0;
                }
                if (inflater.needsInput()) {
                    int read = baseStream.read(buffer, 0, buffer.length);
                    // If the base stream ends before the deflate stream is finished, this returns
                    // 0 like a normal end rather than throwing.
                    if (read <= 0) {
                        return 0;
                    }
                    inflater.setInput(buffer, 0, read);
                }
            }
        } catch (DataFormatException e) {
            throw new CompressionException("The compressed data is not valid: " + e.getMessage(), e);
        }
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotSupportedException();
    }

    @Override
    public void setLength(long value) {
        throw new NotSupportedException();
    }

    @Override
    public void write(byte[] array, int offset, int count) {
        if (deflater == null) {
            throw new NotSupportedException("The stream decompresses: it cannot be written.");
        }
        // Deflater keeps a reference to the caller's array, so the loop drains until all input is
        // consumed. Only then can the caller reuse the array.
        deflater.setInput(array, offset, count);
        while (!deflater.needsInput()) {
            // Without a flush, deflate may buffer data internally and return 0. The loop keeps
            // going until needsInput reports the input consumed.
            int n = deflater.deflate(buffer);
            if (n > 0) {
                baseStream.write(buffer, 0, n);
            }
        }
    }

    @Override
    protected void dispose(boolean disposing) {
        if (baseStream != null) {
            try {
                if (deflater != null) {
                    // finish, then draining until finished, writes the last block. Without
                    // dispose, the compressed output is incomplete. end releases the native zlib
                    // memory.
                    deflater.finish();
                    while (!deflater.finished()) {
                        int n = deflater.deflate(buffer);
                        baseStream.write(buffer, 0, n);
                    }
                    deflater.end();
                }
                if (inflater != null) {
                    inflater.end();
                }
                if (!leaveOpen) {
                    baseStream.dispose();
                }
            } finally {
                // In a finally block, so a second dispose skips this work even if writing the
                // final block threw.
                baseStream = null;
            }
        }
        super.dispose(disposing);
    }
}
