package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A stream of bytes with a position: the base of the library's memory and file streams.
 * {@link #remaining()} is the stream's length, {@link #read()} reads one byte (-1 at the end)
 * and {@link #readBytes(byte[], int, int)} reads a block (0 at the end). Seek origins are
 * 0 (begin), 1 (current) and 2 (end).
 */
public abstract class SeekableStream extends StreamBase {
    protected SeekableStream() {
    }

    public abstract boolean canSeek();

    public abstract boolean canWrite();

    public abstract boolean isOpen();

    public boolean canRead() {
        return isOpen();
    }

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

    /** Reads one byte; -1 at the end of the stream. */
    public abstract int read();

    public int readByte() {
        return read();
    }

    /** Reads up to count bytes into buffer at index; returns how many were read, 0 at the end. */
    public abstract int readBytes(byte[] buffer, int index, int count);

    public int read(byte[] buffer, int index, int count) {
        return readBytes(buffer, index, count);
    }

    public abstract void write(byte[] buffer, int index, int count);

    public void writeBytes(byte[] buffer, int index, int count) {
        write(buffer, index, count);
    }

    public void writeByte(byte value) {
        write(new byte[] { value }, 0, 1);
    }

    public void flush() {
    }

    /** Called by {@link #close(boolean)} to release what the stream holds. */
    public void setComplete(boolean complete) {
    }

    @Override
    public void close(boolean disposing) {
        setComplete(disposing);
    }

    public void release() {
        close();
    }

    public void finish() {
        close();
    }

    /** A forward-only stream over the given input stream; it reads as it is read. */
    public static SeekableStream fromInputStream(InputStream input) {
        if (input == null) {
            throw new NullArgumentException("input");
        }
        return new InputStreamSource(input);
    }

    private static final class InputStreamSource extends SeekableStream {
        private InputStream input;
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
            input = null;
        }

        private void skipTo(long target) {
            while (position < target) {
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
            if (output == null) {
                throw new ObjectDisposedException("stream");
            }
            try {
                output.write(buffer, index, count);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            position += count;
        }

        @Override
        public void flush() {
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
            flush();
            output = null;
        }
    }
}
