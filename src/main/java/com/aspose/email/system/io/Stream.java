package com.aspose.email.system.io;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotSupportedException;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A sequence of bytes that can be read, written and, where supported, sought. Seek origins
 * are those of {@link SeekOrigin}: 0 the beginning, 1 the current position, 2 the end.
 */
public abstract class Stream implements IDisposable {
    public abstract boolean canRead();

    public abstract boolean canSeek();

    public abstract boolean canWrite();

    public abstract long getLength();

    public abstract long getPosition();

    public abstract void setPosition(long value);

    public abstract void flush();

    /**
     * Reads bytes into a buffer.
     *
     * @param buffer the destination
     * @param offset the index in the buffer at which to store the first byte
     * @param count  the maximum number of bytes to read
     * @return the number of bytes read, 0 at the end of the stream
     */
    public abstract int read(byte[] buffer, int offset, int count);

    public abstract long seek(long offset, int origin);

    public abstract void setLength(long value);

    public abstract void write(byte[] buffer, int offset, int count);

    /**
     * Reads one byte.
     *
     * @return the byte as 0 to 255, or -1 at the end of the stream
     */
    public int readByte() {
        byte[] one = new byte[1];
        // read returns 0 at the end of the stream, and this becomes -1 here.
        return read(one, 0, 1) == 0 ? -1 : one[0] & 0xFF;
    }

    public void writeByte(byte value) {
        write(new byte[]{value}, 0, 1);
    }

    /**
     * Copies the rest of this stream into another one.
     *
     * @param destination the stream written to
     */
    public void copyTo(Stream destination) {
        // Copies in chunks of 81920 bytes.
        copyTo(destination, 81920);
    }

    public void copyTo(Stream destination, int bufferSize) {
        if (destination == null) {
            throw new ArgumentNullException("destination");
        }
        if (bufferSize <= 0) {
            throw new ArgumentOutOfRangeException("bufferSize", "Positive number required.");
        }
        byte[] buffer = new byte[bufferSize];
        int read;
        // Stops only when read returns 0, so a short read does not end the copy.
        while ((read = read(buffer, 0, buffer.length)) > 0) {
            destination.write(buffer, 0, read);
        }
    }

    public void close() {
        dispose(true);
    }

    @Override
    public void dispose() {
        // close and dispose both end in dispose(true); subclasses release their resources there.
        close();
    }

    /**
     * Releases the resources of the stream. Subclasses release theirs here.
     *
     * @param disposing true when called from dispose or close
     */
    protected void dispose(boolean disposing) {
    }

    /**
     * Starts a read; it runs at once on the calling thread and then calls the callback.
     */
    public IAsyncResult beginRead(byte[] buffer, int offset, int count, AsyncCallback callback, Object state) {
        // The read finishes before the result exists, so the callback sees a completed result. An
        // exception from read is thrown by beginRead itself.
        return new SyncResult(state, read(buffer, offset, count), callback);
    }

    public int endRead(IAsyncResult asyncResult) {
        // Returns the byte count that read produced during beginRead.
        return result(asyncResult).bytes;
    }

    /**
     * Starts a write; it runs at once on the calling thread and then calls the callback.
     */
    public IAsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncCallback callback, Object state) {
        write(buffer, offset, count);
        // Any exception from write is thrown here, before the callback runs.
        return new SyncResult(state, count, callback);
    }

    public void endWrite(IAsyncResult asyncResult) {
        result(asyncResult);
    }

    private static SyncResult result(IAsyncResult asyncResult) {
        if (asyncResult == null) {
            throw new ArgumentNullException("asyncResult");
        }
        // Only results made by these begin methods are accepted.
        if (!(asyncResult instanceof SyncResult)) {
            throw new ArgumentException("The IAsyncResult object was not returned from this stream.", "asyncResult");
        }
        return (SyncResult) asyncResult;
    }

    /** The result of an operation that completed on the calling thread. */
    private static final class SyncResult implements IAsyncResult {
        private final Object state;
        final int bytes;

        SyncResult(Object state, int bytes, AsyncCallback callback) {
            this.state = state;
            this.bytes = bytes;
            // The callback runs inside the constructor, before the begin method returns.
            if (callback != null) {
                callback.invoke(this);
            }
        }

        @Override
        public Object getAsyncState() {
            return state;
        }

        @Override
        public boolean getCompletedSynchronously() {
            return true;
        }

        @Override
        public boolean isCompleted() {
            return true;
        }
    }

    static void checkBuffer(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        // Names whichever argument is negative, checking offset first.
        if (offset < 0 || count < 0) {
            throw new ArgumentOutOfRangeException(offset < 0 ? "offset" : "count", "Non-negative number required.");
        }
        // Written as a subtraction, so offset + count cannot overflow int.
        if (buffer.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
    }

    // ---- bridges to java.io ----

    /**
     * Gives a Java input stream as a Stream. It reads through, keeping what it has read so that
     * it can also seek and tell its length (which reads the rest).
     *
     * @param stream the Java stream
     * @return the Stream, or null for null
     */
    public static Stream fromJava(InputStream stream) {
        if (stream == null) {
            return null;
        }
        // A Stream handed out as a Java stream is unwrapped, not wrapped a second time.
        if (stream instanceof StreamInputStream) {
            return ((StreamInputStream) stream).stream;
        }
        return new InputStreamAdapter(stream);
    }

    /**
     * Gives a Java output stream as a write-only Stream.
     *
     * @param stream the Java stream
     * @return the Stream, or null for null
     */
    public static Stream fromJava(OutputStream stream) {
        if (stream == null) {
            return null;
        }
        return new OutputStreamAdapter(stream);
    }

    /**
     * Gives a Stream as a Java input stream that reads from its current position.
     *
     * @param stream      the Stream
     * @param closeStream whether closing the Java stream closes the Stream
     * @return the Java stream, or null for null
     */
    public static InputStream toJava(Stream stream, boolean closeStream) {
        if (stream == null) {
            return null;
        }
        if (closeStream && stream instanceof InputStreamAdapter) {
            InputStreamAdapter adapter = (InputStreamAdapter) stream;
            // Only when closing is wanted, because the raw Java stream closes with its reader. It
            // must also be unread, since cached bytes can be reached only through the adapter.
            if (adapter.getPosition() == 0 && !adapter.hasCache()) {
                return adapter.stream;
            }
        }
        return new StreamInputStream(stream, closeStream);
    }

    public static InputStream toJava(Stream stream) {
        return toJava(stream, false);
    }

    /**
     * Gives a Stream as a Java output stream.
     *
     * @param stream the Stream
     * @return the Java stream, or null for null
     */
    public static OutputStream toJavaOutput(Stream stream) {
        if (stream == null) {
            return null;
        }
        // Unwraps the Java stream instead of wrapping it twice.
        if (stream instanceof OutputStreamAdapter) {
            return ((OutputStreamAdapter) stream).stream;
        }
        return new StreamOutputStream(stream);
    }

    /** A Java input stream read as a Stream; what was read is kept so that it can seek. */
    static final class InputStreamAdapter extends Stream {
        final InputStream stream;
        private MemoryStream cache;
        private long position;
        /**
         * Set once the Java stream returns -1, and after that it is not read again.
         */
        private boolean ended;

        InputStreamAdapter(InputStream stream) {
            this.stream = stream;
        }

        boolean hasCache() {
            return cache != null;
        }

        /**
         * Created only on first use, so an adapter that was never read can hand back its raw Java
         * stream.
         */
        private MemoryStream cache() {
            if (cache == null) {
                cache = new MemoryStream();
            }
            return cache;
        }

        /** Reads from the Java stream into the cache until it holds the given length. */
        private void fill(long length) {
            byte[] buffer = new byte[8192];
            MemoryStream c = cache();
            while (!ended && c.getLength() < length) {
                int n;
                try {
                    // Reads only the shortfall, at most 8192 bytes at a time. For example, 20000
                    // cached and 21000 wanted reads 1000.
                    n = stream.read(buffer, 0, (int) Math.min(buffer.length, length - c.getLength()));
                } catch (java.io.IOException e) {
                    throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
                }
                if (n < 0) {
                    ended = true;
                } else {
                    // read also moves the cache's position, so it is moved back to the end before
                    // appending.
                    c.seek(0, SeekOrigin.End);
                    c.write(buffer, 0, n);
                }
            }
        }

        @Override
        public boolean canRead() {
            return true;
        }

        @Override
        public boolean canSeek() {
            return true;
        }

        @Override
        public boolean canWrite() {
            return false;
        }

        @Override
        public long getLength() {
            // The length is known only at the end, so this reads the whole rest of the Java stream
            // into memory.
            fill(Long.MAX_VALUE);
            return cache.getLength();
        }

        @Override
        public long getPosition() {
            return position;
        }

        @Override
        public void setPosition(long value) {
            if (value < 0) {
                throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
            }
            // A position past the end is allowed, and reads there return 0.
            position = value;
        }

        @Override
        public void flush() {
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            checkBuffer(buffer, offset, count);
            if (count == 0) {
                return 0;
            }
            MemoryStream c = cache();
            // Fills the cache up to the end of this request, or to the end of the Java stream if
            // that comes first.
            fill(position + count);
            if (position >= c.getLength()) {
                return 0;
            }
            c.setPosition(position);
            int n = c.read(buffer, offset, count);
            position += n;
            return n;
        }

        @Override
        public long seek(long offset, int origin) {
            long target;
            switch (origin) {
                case SeekOrigin.Begin:
                    target = offset;
                    break;
                case SeekOrigin.Current:
                    target = position + offset;
                    break;
                case SeekOrigin.End:
                    // Seeking from the end reads the whole rest of the Java stream first.
                    target = getLength() + offset;
                    break;
                default:
                    throw new ArgumentException("Invalid seek origin.", "origin");
            }
            if (target < 0) {
                throw new com.aspose.email.system.exceptions.IOException("An attempt was made to move the position before the beginning of the stream.");
            }
            position = target;
            return position;
        }

        @Override
        public void setLength(long value) {
            throw new NotSupportedException("Stream does not support writing.");
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            throw new NotSupportedException("Stream does not support writing.");
        }

        @Override
        protected void dispose(boolean disposing) {
            // Closes the Java stream. Bytes already cached stay in memory.
            try {
                stream.close();
            } catch (java.io.IOException e) {
                throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
            }
        }
    }

    /** A Java output stream written as a Stream. */
    static final class OutputStreamAdapter extends Stream {
        final OutputStream stream;
        /**
         * Bytes written so far. It serves as both length and position.
         */
        private long written;

        OutputStreamAdapter(OutputStream stream) {
            this.stream = stream;
        }

        @Override
        public boolean canRead() {
            return false;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        @Override
        public long getLength() {
            return written;
        }

        @Override
        public long getPosition() {
            return written;
        }

        @Override
        public void setPosition(long value) {
            throw new NotSupportedException("Stream does not support seeking.");
        }

        @Override
        public void flush() {
            try {
                stream.flush();
            } catch (java.io.IOException e) {
                throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
            }
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            throw new NotSupportedException("Stream does not support reading.");
        }

        @Override
        public long seek(long offset, int origin) {
            throw new NotSupportedException("Stream does not support seeking.");
        }

        @Override
        public void setLength(long value) {
            throw new NotSupportedException("Stream does not support seeking.");
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            checkBuffer(buffer, offset, count);
            try {
                stream.write(buffer, offset, count);
            } catch (java.io.IOException e) {
                throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
            }
            // Counted only after the Java stream accepted the bytes.
            written += count;
        }

        @Override
        protected void dispose(boolean disposing) {
            // Flushes the Java stream but does not close it.
            flush();
        }
    }

    /** A Stream read as a Java input stream. */
    static final class StreamInputStream extends InputStream {
        final Stream stream;
        private final boolean closeStream;

        StreamInputStream(Stream stream, boolean closeStream) {
            this.stream = stream;
            this.closeStream = closeStream;
        }

        @Override
        public int read() {
            return stream.readByte();
        }

        @Override
        public int read(byte[] b, int off, int len) {
            // A zero-length request returns 0 rather than -1, as InputStream requires.
            if (len == 0) {
                return 0;
            }
            int n = stream.read(b, off, len);
            // Stream uses 0 for the end of the stream, while InputStream uses -1.
            return n <= 0 ? -1 : n;
        }

        @Override
        public int available() {
            if (!stream.canSeek()) {
                return 0;
            }
            // Clamped to 0 to Integer.MAX_VALUE, and a position past the end gives 0. For an
            // InputStreamAdapter, getLength reads the whole rest of its Java stream.
            return (int) Math.max(0, Math.min(Integer.MAX_VALUE, stream.getLength() - stream.getPosition()));
        }

        @Override
        public void close() {
            // The Stream is closed only when closeStream was asked for. Otherwise it stays open
            // for further use.
            if (closeStream) {
                stream.close();
            }
        }
    }

    /** A Stream written as a Java output stream. */
    static final class StreamOutputStream extends OutputStream {
        private final Stream stream;

        StreamOutputStream(Stream stream) {
            this.stream = stream;
        }

        @Override
        public void write(int b) {
            // Keeps only the low 8 bits, as OutputStream.write(int) specifies.
            stream.writeByte((byte) b);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            stream.write(b, off, len);
        }

        @Override
        public void flush() {
            stream.flush();
        }

        @Override
        public void close() {
            // Closing this always closes the Stream.
            stream.close();
        }
    }
}
