/*
 * Adapts Java I/O streams to the library's stream type through two forward-only wrappers.
 * fromInputStream gives a read-only source whose position counts the bytes read so far; moving
 * forward reads and discards bytes. fromOutputStream gives a write-only target whose position
 * counts the bytes written. Both turn IOExceptions into unchecked exceptions. setComplete does not
 * close either Java stream; it drops the reference, after which reads or writes fail as disposed.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A stream of bytes with a position that reads its bytes one at a time through {@link #read()}:
 * the base of the library's memory streams. The other members are {@link StreamBase}'s.
 */
public abstract class SeekableStream extends StreamBase {
    protected SeekableStream() {
    }

    /** Reads one byte; -1 at the end of the stream. */
    @Override
    public abstract int read();

    /** A forward-only stream over the given input stream; it reads as it is read. */
    public static SeekableStream fromInputStream(InputStream input) {
        if (input == null) {
            throw new NullArgumentException("input");
        }
        // The wrapper reads from the given stream only as it is read and holds no buffer of its
        // own.
        return new InputStreamSource(input);
    }

    private static final class InputStreamSource extends SeekableStream {
        private InputStream input;
        /**
         * Bytes consumed so far; it only grows on reads, since the source cannot rewind.
         */
        private long position;

        InputStreamSource(InputStream input) {
            this.input = input;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canWrite() {
            return false;
        }

        @Override
        public boolean isOpen() {
            return input != null;
        }

        @Override
        public long getPosition() {
            return position;
        }

        @Override
        public void setPosition(long value) {
            // Only forward moves are allowed. At position 10, for example, setPosition(4) throws,
            // while setPosition(15) reads and discards five bytes.
            if (value < position) {
                throw new UnsupportedFeatureException("The stream does not seek backwards.");
            }
            skipTo(value);
        }

        @Override
        public long remaining() {
            throw new UnsupportedFeatureException("The stream has no known length.");
        }

        @Override
        public void setLength(long value) {
            throw new UnsupportedFeatureException("The stream cannot be written.");
        }

        @Override
        public long seek(long offset, int origin) {
            // Origin 1 is relative to the current position and origin 0 is absolute. Any other
            // origin would need the length, which this source does not know.
            if (origin == 1) {
                setPosition(position + offset);
            } else if (origin == 0) {
                setPosition(offset);
            } else {
                throw new UnsupportedFeatureException("The stream has no known length.");
            }
            return position;
        }

        @Override
        public int read() {
            checkOpen();
            try {
                int b = input.read();
                // The position advances only when a real byte is read, so at the end of the stream
                // it stays where it is.
                if (b >= 0) {
                    position++;
                }
                return b;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public int readBytes(byte[] buffer, int index, int count) {
            checkOpen();
            try {
                int n = input.read(buffer, index, count);
                // The end of the stream (-1) and a zero-byte read are both reported as 0, and the
                // position is left unchanged.
                if (n <= 0) {
                    return 0;
                }
                position += n;
                return n;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void write(byte[] buffer, int index, int count) {
            throw new UnsupportedFeatureException("The stream cannot be written.");
        }

        @Override
        public void setComplete(boolean complete) {
            // This only drops the stream; the underlying input is not closed here, and later reads
            // throw ObjectDisposedException.
            input = null;
        }

        private void skipTo(long target) {
            while (position < target) {
                // Stops early at the end of the stream, so the position can end short of the
                // target without any error.
                if (read() < 0) {
                    return;
                }
            }
        }

        private void checkOpen() {
            if (input == null) {
                throw new ObjectDisposedException("stream");
            }
        }
    }

    /** A forward-only stream that writes through to the given output stream. */
    public static SeekableStream fromOutputStream(OutputStream output) {
        if (output == null) {
            throw new NullArgumentException("output");
        }
        return new OutputStreamTarget(output);
    }

    private static final class OutputStreamTarget extends SeekableStream {
        private OutputStream output;
        /**
         * Bytes written so far, which remaining() also reports.
         */
        private long position;

        OutputStreamTarget(OutputStream output) {
            this.output = output;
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
        public boolean canRead() {
            return false;
        }

        @Override
        public boolean isOpen() {
            return output != null;
        }

        @Override
        public long getPosition() {
            return position;
        }

        @Override
        public void setPosition(long value) {
            throw new UnsupportedFeatureException("The stream cannot seek.");
        }

        @Override
        public long remaining() {
            // Returns the count of bytes written so far, as the target has no other length.
            return position;
        }

        @Override
        public void setLength(long value) {
            throw new UnsupportedFeatureException("The stream cannot seek.");
        }

        @Override
        public long seek(long offset, int origin) {
            throw new UnsupportedFeatureException("The stream cannot seek.");
        }

        @Override
        public int read() {
            throw new UnsupportedFeatureException("The stream cannot be read.");
        }

        @Override
        public int readBytes(byte[] buffer, int index, int count) {
            throw new UnsupportedFeatureException("The stream cannot be read.");
        }

        @Override
        public void write(byte[] buffer, int index, int count) {
            // Writing after setComplete fails as disposed.
            if (output == null) {
                throw new ObjectDisposedException("stream");
            }
            try {
                output.write(buffer, index, count);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // The count is updated only after the underlying write succeeds, so a failed write
            // leaves the position unchanged.
            position += count;
        }

        @Override
        public void flush() {
            // On a disposed target, flush does nothing rather than throwing, so setComplete can be
            // called a second time.
            if (output == null) {
                return;
            }
            try {
                output.flush();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void setComplete(boolean complete) {
            // Buffered bytes are flushed before the reference is dropped; the output stream itself
            // is not closed.
            flush();
            output = null;
        }
    }
}
