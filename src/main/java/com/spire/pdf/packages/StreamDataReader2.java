package com.spire.pdf.packages;

import java.io.IOException;

import jj2000.j2k.io.RandomAccessIO;
import jj2000.j2k.util.ISRandomAccessIO;

/**
 * The JPEG 2000 decoder's random access to a stream (J2kDecoder's reader): hands on to the served
 * JJ2000 input over a Java stream (ISRandomAccessIO, jai-imageio-jpeg2000), which keeps what it has
 * read so that it can seek back. The file format readers use it as a {@link RandomAccessSource};
 * the served decoder stages read the same data, at the same position, through {@link #inputOf}.
 */
public class StreamDataReader2 implements RandomAccessSource {

    /**
     * Every read goes through this one input, so the reader and inputOf share one position.
     */
    private final ISRandomAccessIO input;

    public StreamDataReader2(StreamBase stream) {
        this.input = new ISRandomAccessIO(stream.toJavaStream());
    }

    /** The served decoder's input that the reader reads through. */
    public static RandomAccessIO inputOf(RandomAccessSource reader) {
        // Works only for readers made by this class; any other source fails the cast with
        // ClassCastException.
        return ((StreamDataReader2) reader).input;
    }

    @Override
    public void seek(int offset) {
        try {
            input.seek(offset);
        } catch (IOException e) {
            // Every IOException from the input is rethrown unchecked as IllegalStateException,
            // keeping it as the cause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int position() {
        try {
            return input.getPos();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int length() {
        try {
            return input.length();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        // Clips the request to what is left: length 100, position 90, count 32 reads 10. At or
        // past the end this returns 0, not -1.
        int n = Math.min(count, length() - position());
        if (n <= 0) {
            return 0;
        }
        readFully(buffer, offset, n);
        return n;
    }

    @Override
    public void readFully(byte[] buffer, int offset, int count) {
        try {
            input.readFully(buffer, offset, count);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte readByte() {
        try {
            return input.readByte();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public short readShort() {
        try {
            return input.readShort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int readInt() {
        try {
            return input.readInt();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public long readUnsignedInt() {
        try {
            return input.readUnsignedInt();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
