/*
 * Presents a ZlibEngine as a forward-only StreamBase. Reads, writes and flush go straight to the
 * engine, and the tuning setters and getters read or write engine fields directly. A closed flag,
 * set by close, makes reads, writes, flush, isOpen, canWrite and the setters throw
 * ClosedStreamException, while the getters keep working. Seeking, setting position or length, and
 * remaining all throw NotSupportedException2. The static helpers wrap data in a ByteBuffer2, run
 * it through a temporary instance, and release the buffer in a finally block.
 */
package com.spire.pdf.packages;

public class ZlibStream3 extends StreamBase {
    /**
     * Holds the same stream handed to the engine; isOpen and canWrite consult engine.stream
     * instead.
     */
    public StreamBase baseStream;
    public ZlibEngine engine;
    /**
     * Becomes true on the first successful close and is never reset, so a finished engine is not
     * finished again.
     */
    private boolean closed;

    /**
     * Defaults to level 6 and leaveOpen false.
     */
    public ZlibStream3(StreamBase stream, int mode) {
        this(stream, mode, 6, false);
    }

    public ZlibStream3(StreamBase stream, int mode, int level) {
        this(stream, mode, level, false);
    }

    public ZlibStream3(StreamBase stream, int mode, boolean leaveOpen) {
        this(stream, mode, 6, leaveOpen);
    }

    /**
     * Every other constructor delegates here; mode, level and leaveOpen go to the engine
     * unchanged, together with the fixed value 1951.
     */
    public ZlibStream3(StreamBase stream, int mode, int level, boolean leaveOpen) {
        this.baseStream = stream;
        this.engine = new ZlibEngine(stream, mode, level, 1951, leaveOpen);
    }

    @Override
    public boolean isOpen() {
        if (this.closed) {
            throw new ClosedStreamException(ErrorTexts.text(""));
        } else {
            return this.engine.stream.canRead();
        }
    }

    @Override
    public void flush() {
        if (this.closed) {
            throw new ClosedStreamException(ErrorMessages33.message(""));
        } else {
            this.engine.flush();
        }
    }

    @Override
    public boolean canSeek() {
        // Always false, which fits with seek and setPosition throwing.
        return false;
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotSupportedException2();
    }

    @Override
    public void setPosition(long value) {
        throw new NotSupportedException2();
    }

    public void setLevel(int level) {
        if (this.closed) {
            throw new ClosedStreamException(ErrorMessages33.message(""));
        } else {
            // Assigned with no range check here.
            this.engine.level = level;
        }
    }

    public int getLevel() {
        return this.engine.level;
    }

    public void setStrategy(int strategy) {
        if (this.closed) {
            throw new ClosedStreamException(ErrorTexts.text(""));
        } else {
            this.engine.strategy = strategy;
        }
    }

    public int getStrategy() {
        return this.engine.strategy;
    }

    public int getBufferSize() {
        return this.engine.bufferSize;
    }

    public long getTotalIn() {
        return this.engine.counters.totalIn;
    }

    public long getTotalOut() {
        return this.engine.counters.totalOut;
    }

    public void setBufferSize(int size) {
        // Checks run in order: closed, then a dictionary already set on the engine, then the
        // 1024-byte floor. For example, 512 on an open stream with no dictionary is rejected with
        // 512 and 1024 formatted into the message, while 1024 itself is accepted.
        if (this.closed) {
            throw new ClosedStreamException(ErrorMessages33.message(""));
        } else if (this.engine.dictionary != null) {
            throw new InvalidValueException(ErrorTexts.text(""));
        } else if (size < 1024) {
            throw new InvalidValueException(StringHelper.formatObjects(ErrorMessages33.message(""), size, 1024));
        } else {
            this.engine.bufferSize = size;
        }
    }

    @Override
    public int readBytes(byte[] buffer, int offset, int count) {
        if (this.closed) {
            throw new ClosedStreamException(ErrorTexts.text(""));
        } else {
            return this.engine.read(buffer, offset, count);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (this.closed) {
            throw new ClosedStreamException(ErrorMessages33.message(""));
        } else {
            this.engine.write(buffer, offset, count);
        }
    }

    @Override
    public long getPosition() {
        // Position counts bytes the engine has handled: totalIn in mode 0, totalOut in mode 1, and
        // 0 for any other mode.
        if (this.engine.mode == 0) {
            return this.engine.counters.totalIn;
        } else {
            return this.engine.mode == 1 ? this.engine.counters.totalOut : 0L;
        }
    }

    @Override
    public long remaining() {
        throw new NotSupportedException2();
    }

    @Override
    public void setLength(long value) {
        throw new NotSupportedException2();
    }

    @Override
    public void close(boolean disposing) {
        // The finally makes the base-class close run even when finish throws. Because closed is
        // set only after finish returns, a failed finish leaves the stream unclosed, and a later
        // close calls finish again.
        try {
            if (!this.closed) {
                // The engine is finished only on a disposing close; a non-disposing close just
                // marks the stream closed.
                if (disposing && this.engine != null) {
                    this.engine.finish();
                }

                this.closed = true;
            }
        } finally {
            super.close(disposing);
        }

    }

    @Override
    public boolean canWrite() {
        if (this.closed) {
            throw new ClosedStreamException(ErrorTexts.text(""));
        } else {
            return this.engine.stream.canWrite();
        }
    }

    /**
     * Builds a mode 1 stream over a buffer that already holds data, and returns what
     * ZlibEngine.deflateBytes produces from data and that stream.
     */
    public static byte[] compress(byte[] data) {
        ByteBuffer2 input = new ByteBuffer2(data);

        byte[] result;
        try {
            ZlibStream3 stream = new ZlibStream3(input, 1);
            result = ZlibEngine.deflateBytes(data, stream);
        } finally {
            if (input != null) {
                input.release();
            }

        }

        return result;
    }

    /**
     * Writes data through a mode 0, level 9 stream into an empty buffer. It reads the buffer with
     * toByteArray inside the try, so the result is taken before the finally releases the buffer.
     */
    public static byte[] decompress(byte[] data) {
        ByteBuffer2 output = new ByteBuffer2();

        Object result;
        try {
            ZlibStream3 stream = new ZlibStream3(output, 0, 9);
            ZlibEngine.writeBytes(data, stream);
            result = output.toByteArray();
        } finally {
            if (output != null) {
                output.release();
            }

        }

        return (byte[]) result;
    }

    /**
     * Follows the same pattern as decompress, but the text goes in through ZlibEngine.writeString.
     */
    public static byte[] compressString(String text) {
        ByteBuffer2 output = new ByteBuffer2();

        Object result;
        try {
            ZlibStream3 stream = new ZlibStream3(output, 0, 9);
            ZlibEngine.writeString(text, stream);
            result = output.toByteArray();
        } finally {
            if (output != null) {
                output.release();
            }

        }

        return (byte[]) result;
    }

    /**
     * Follows the same pattern as compress, with ZlibEngine.decodeString producing the String
     * result.
     */
    public static String decodeToString(byte[] data) {
        ByteBuffer2 input = new ByteBuffer2(data);

        String result;
        try {
            ZlibStream3 stream = new ZlibStream3(input, 1);
            result = ZlibEngine.decodeString(data, stream);
        } finally {
            if (input != null) {
                input.release();
            }

        }

        return result;
    }
}
