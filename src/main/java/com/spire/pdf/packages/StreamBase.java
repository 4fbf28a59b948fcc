package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The base of the library's streams: a sequence of bytes with a position. Subclasses give
 * {@link #isOpen()} (the stream can be read), {@link #canSeek()}, {@link #canWrite()},
 * {@link #getPosition()}/{@link #setPosition(long)}, {@link #remaining()} (the stream's
 * length), {@link #setLength(long)}, {@link #seek(long, int)} (origins 0 begin, 1 current,
 * 2 end), {@link #readBytes(byte[], int, int)} (how many were read, 0 at the end) and
 * {@link #write(byte[], int, int)}; the other members are built on these. Closing and
 * disposing both release the stream through {@link #close(boolean)}.
 */
public abstract class StreamBase implements Disposable, AutoCloseable {
    /** A stream that reads nothing and drops what is written to it. */
    public static final StreamBase NULL_STREAM = new NullStream();

    protected StreamBase() {
    }

    /** Whether the stream can be read. */
    public abstract boolean isOpen();

    public boolean canRead() {
        return isOpen();
    }

    public abstract boolean canSeek();

    public abstract boolean canWrite();

    public abstract long getPosition();

    public abstract void setPosition(long value);

    /** The length of the stream. */
    public abstract long remaining();

    public long getLength() {
        return remaining();
    }

    public long length() {
        return remaining();
    }

    public abstract void setLength(long value);

    public abstract long seek(long offset, int origin);

    public long seek(long offset) {
        return seek(offset, 0);
    }

    /** Reads up to count bytes into buffer at index; returns how many were read, 0 at the end. */
    public abstract int readBytes(byte[] buffer, int index, int count);

    public int read(byte[] buffer, int index, int count) {
        return readBytes(buffer, index, count);
    }

    /** Reads one byte; -1 at the end of the stream. */
    public int read() {
        byte[] one = new byte[1];
        // The mask gives 0..255, so a byte of 0xFF reads as 255 and never as the -1 that marks the
        // end.
        return readBytes(one, 0, 1) <= 0 ? -1 : one[0] & 0xFF;
    }

    public int readByte() {
        return read();
    }

    public abstract void write(byte[] buffer, int index, int count);

    public void writeBytes(byte[] buffer, int index, int count) {
        write(buffer, index, count);
    }

    public void writeByte(byte value) {
        write(new byte[] { value }, 0, 1);
    }

    public void write(byte value) {
        writeByte(value);
    }

    /** How many bytes can be read before the end of a seekable stream; 0 when it cannot seek. */
    public int available() {
        // Without seeking the length is not known, so 0 says nothing about whether bytes are left.
        if (!canSeek()) {
            return 0;
        }
        // Clamped to 0 when the position lies past the end, and to Integer.MAX_VALUE for streams
        // longer than 2 GB.
        return (int) Math.max(0, Math.min(Integer.MAX_VALUE, remaining() - getPosition()));
    }

    public void flush() {
    }

    /** Finishes the output pending in the stream; the base flushes it. */
    public void reset() {
        flush();
    }

    /**
     * Begins a read; the base reads at once, then calls the callback. End it with
     * {@link #drainTo(PdfFuture)}, which gives how many bytes were read.
     */
    public PdfFuture pull(byte[] buffer, int offset, int count, AsyncCallback2 callback, Object state) {
        // Only RuntimeExceptions are kept; Errors pass straight through pull.
        CompletedIo result = new CompletedIo(state);
        try {
            result.count = readBytes(buffer, offset, count);
        } catch (RuntimeException e) {
            result.setError(e);
        }
        // The callback runs on the calling thread before pull returns.
        return result.complete(callback);
    }

    public int drainTo(PdfFuture result) {
        CompletedIo io = CompletedIo.of(result);
        // An error kept from pull is thrown here rather than from pull.
        io.rethrowError();
        return io.count;
    }

    /** Begins a write; the base writes at once, then calls the callback. End it with {@link #transferTo(PdfFuture)}. */
    public PdfFuture fetch(byte[] buffer, int offset, int count, AsyncCallback2 callback, Object state) {
        CompletedIo result = new CompletedIo(state);
        try {
            write(buffer, offset, count);
        } catch (RuntimeException e) {
            result.setError(e);
        }
        return result.complete(callback);
    }

    public void transferTo(PdfFuture result) {
        CompletedIo.of(result).rethrowError();
    }

    /** The record of a read or write that the base did at once. */
    private static final class CompletedIo extends AsyncState {
        int count;

        CompletedIo(Object state) {
            super(state);
        }

        PdfFuture complete(AsyncCallback2 callback) {
            setDone(true);
            if (callback != null) {
                callback.invoke(this);
            }
            return this;
        }

        static CompletedIo of(PdfFuture result) {
            // Only results made by pull or fetch of StreamBase are accepted.
            if (!(result instanceof CompletedIo)) {
                throw new ArgumentException2("The operation was not begun on this stream.");
            }
            return (CompletedIo) result;
        }
    }

    /** Copies the rest of this stream to the given one. */
    public void copyTo(StreamBase destination) {
        // Reads from the current position until the first read of 0 bytes. The destination is
        // neither flushed nor closed.
        byte[] buffer = new byte[81920];
        int read;
        while ((read = readBytes(buffer, 0, buffer.length)) > 0) {
            destination.write(buffer, 0, read);
        }
    }

    public void close() {
        // close, dispose, release and finish all end in close(true), and so in setComplete(true).
        close(true);
    }

    public void dispose() {
        close();
    }

    public void release() {
        close();
    }

    public void finish() {
        close();
    }

    /** Releases what the stream holds; called by {@link #close(boolean)}. */
    public void setComplete(boolean complete) {
    }

    public void close(boolean disposing) {
        setComplete(disposing);
    }

    /**
     * Reads the given Java stream to its end into a new in-memory stream.
     */
    public static SeekableStream fromInputStream(InputStream in) {
        try {
            return ByteBuffer2.fromStream(in);
        } catch (IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    public static StreamBase fromJavaStream(InputStream in) {
        return fromInputStream(in);
    }

    /** A forward-only stream that reads the given Java stream as it is read. */
    public static StreamBase wrapStream(InputStream in) {
        return SeekableStream.fromInputStream(in);
    }

    /** A forward-only stream that writes through to the given Java stream. */
    public static StreamBase wrap(OutputStream out) {
        return SeekableStream.fromOutputStream(out);
    }

    public static InputStream asInputStream(StreamBase stream) {
        return stream.toJavaStream();
    }

    /** A Java input stream that reads this stream from its position. */
    public InputStream toJavaStream() {
        return new InputStream() {
            @Override
            public int read() {
                return StreamBase.this.read();
            }

            @Override
            public int read(byte[] b, int off, int len) {
                // An empty request returns 0, as InputStream requires, rather than -1 for the end.
                if (len == 0) {
                    return 0;
                }
                int n = readBytes(b, off, len);
                // A read of 0 from this stream becomes -1, the end marker Java callers expect.
                return n <= 0 ? -1 : n;
            }
        };
    }

    public InputStream getInputStream() {
        return toJavaStream();
    }

    /** A Java output stream that writes to this stream. */
    public OutputStream toOutputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) {
                writeByte((byte) b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                StreamBase.this.write(b, off, len);
            }

            @Override
            public void flush() {
                StreamBase.this.flush();
            }
        };
    }

    /**
     * The position and length always stay 0, so read() gives -1 at once, and writes change
     * nothing.
     */
    private static final class NullStream extends StreamBase {
        @Override
        public boolean isOpen() {
            return true;
        }

        @Override
        public boolean canSeek() {
            return true;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        @Override
        public long getPosition() {
            return 0;
        }

        @Override
        public void setPosition(long value) {
        }

        @Override
        public long remaining() {
            return 0;
        }

        @Override
        public void setLength(long value) {
        }

        @Override
        public long seek(long offset, int origin) {
            return 0;
        }

        @Override
        public int readBytes(byte[] buffer, int index, int count) {
            return 0;
        }

        @Override
        public void write(byte[] buffer, int index, int count) {
        }
    }
}
