/*
 * Wraps another StreamBase with one byte array that serves either as a read-ahead cache or as a
 * write-behind cache, never both at once. The reading flag records which mode the buffer is in.
 * Each read path switches into read mode and each write path into write mode, calling flush first
 * so pending writes reach the target or the target is moved back to the logical position.
 * getPosition derives the caller-visible position from the target's position and the buffered
 * bytes, and setPosition, seek, setLength and close all flush or adjust through that value.
 */
package com.spire.pdf.packages;

public final class BufferedStream extends StreamBase {
    /**
     * Shared cache for both modes; close sets it to null, which also stops close from flushing
     * again.
     */
    private byte[] buffer;
    /**
     * Next index to read from or write to in buffer; in write mode it is also the count of bytes
     * not yet written to the target.
     */
    private int position;
    /**
     * True while buffer holds read-ahead data, false while it holds pending writes.
     */
    private boolean reading;
    /**
     * Count of valid bytes read into buffer from the target; it stays 0 in write mode.
     */
    private int limit;
    private boolean closed = false;
    private StreamBase target;

    @Override
    public boolean canSeek() {
        return this.target.canSeek();
    }

    @Override
    public void flush() {
        this.checkOpen();
        // In read mode the target has been read ahead of the caller, so a seekable target is moved
        // back to the logical position and the read-ahead is dropped.
        if (this.reading) {
            if (this.canSeek()) {
                this.target.setPosition(this.getPosition());
            }
        } else if (this.position > 0) {
            this.target.write(this.buffer, 0, this.position);
        }
        // Resetting both indexes empties the buffer, so getPosition afterwards equals the target's
        // own position.
        this.position = this.limit = 0;
    }

    @Override
    public void setPosition(long offset) {
        // A move that stays inside bytes already read only shifts position, with no target call.
        // Example: logical position 1000, position 300, limit 4096: setPosition(900) gives
        // position 200, and setPosition(2000) gives position 1300, since 1000 < 3796.
        if (offset < this.getPosition() && this.getPosition() - offset <= (long) this.position &&
            this.reading) {
            this.position -= (int) (this.getPosition() - offset);
        } else if (offset > this.getPosition() && offset - this.getPosition() <
            (long) (this.limit - this.position) && this.reading) {
            this.position += (int) (offset - this.getPosition());
        } else {
            // Any other move, and any move in write mode, flushes first so pending writes land at
            // the old position before the target is moved.
            this.flush();
            this.target.setPosition(offset);
        }
    }

    @Override
    public int readByte() {
        this.checkOpen();
        if (!this.target.canRead()) {
            throw new UnsupportedFeatureException(StringDecoder.decode(""));
        }
        // Leaving write mode flushes pending output, so the read starts at the logical position.
        if (!this.reading) {
            this.flush();
            this.reading = true;
        }
        // Returns the next buffered byte as a value from 0 to 255 when one is left.
        if (1 <= this.limit - this.position) {
            return buffer[this.position++] & 0xFF;
        } else {
            if (this.position >= this.limit) {
                this.position = this.limit = 0;
            }
            // Otherwise the buffer is refilled from its start with up to buffer.length bytes; a
            // refill that yields no byte reports end of stream as -1.
            this.limit = this.target.read(this.buffer, 0, this.buffer.length);
            if (1 <= this.limit) {
                return buffer[this.position++] & 0xFF;
            }
            return -1;
        }
    }

    @Override
    public void write(byte[] b, int offset, int count) {
        // Arguments are checked before any mode change, so a rejected call leaves the buffer
        // untouched.
        if (b == null) {
            throw new NullArgumentException(ErrorBarSeries.decode(""));
        }
        this.checkOpen();
        if (!this.target.canWrite()) {
            throw new UnsupportedFeatureException(StringDecoder.decode(""));
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException2(ErrorBarSeries.decode(""), StringDecoder.decode(""));
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException2(ErrorBarSeries.decode(""), StringDecoder.decode(""));
        }
        if (b.length - offset < count) {
            throw new ArgumentException2(ErrorBarSeries.decode(""));
        }

        // Switching from read to write mode first realigns the target with the logical position
        // and discards the read-ahead.
        if (this.reading) {
            this.flush();
            this.reading = false;
        }
        // Data that would not fit while leaving at least one free slot bypasses the buffer:
        // pending bytes are flushed first to keep output in order, then the caller's bytes go
        // straight to the target. Example with 4096 bytes and position 4000: a count of 96 goes
        // direct, while a count of 95 is copied.
        if (this.position >= this.buffer.length - count) {
            this.flush();
            this.target.write(b, offset, count);
        } else {
            ArrayUtil.copy( ArrayUtil.wrap(b), offset, ArrayUtil.wrap(this.buffer), this.position,
                count);
            this.position += count;
        }
    }

    @Override
    public long seek(long offset, int origin) {
        this.checkOpen();
        if (!this.canSeek()) {
            throw new UnsupportedFeatureException(StringDecoder.decode(""));
        }
        // Flushing first drops read-ahead or writes pending data, so the target's own seek starts
        // from the logical position; its result is returned as is.
        this.flush();
        return this.target.seek(offset, origin);
    }

    @Override
    public void setLength(long value) {
        this.checkOpen();
        if (value < 0) {
            throw new ArgumentOutOfRangeException2(ErrorBarSeries.decode(""));
        }
        if (this.target.canWrite() || this.target.canSeek()) {
            if (this.target != null && (this.target.canRead() || this.target.canWrite())) {
                // After the target is resized, a logical position beyond the new length is pulled
                // back to the end.
                this.target.setLength(value);
                if (this.getPosition() > value) {
                    this.setPosition(value);
                }
            } else {
                throw new ProcessException(ErrorBarSeries.decode(""));
            }
        } else {
            throw new UnsupportedFeatureException(StringDecoder.decode(""));
        }
    }

    @Override
    public boolean isOpen() {
        return this.target.canRead();
    }

    public BufferedStream(StreamBase stream) {
        // Uses a 4096-byte buffer.
        this(stream, 4096);
    }

    @Override
    public boolean canWrite() {
        return this.target.canWrite();
    }

    @Override
    public void close(boolean disposing) {
        // A second close does nothing.
        if (this.closed) {
            return;
        }
        // Pending writes are pushed to the target before it is closed.
        if (this.buffer != null) {
            this.flush();
        }
        this.target.close();
        this.buffer = null;
        this.closed = true;
    }

    @Override
    public void writeByte(byte b) {
        this.checkOpen();
        if (!this.target.canWrite()) {
            throw new UnsupportedFeatureException(StringDecoder.decode(""));
        }
        // Leaving read mode flushes and resets position to 0, so there is room. In write mode a
        // flush happens when at most one free slot remains, for example at position 4095 of 4096.
        if (this.reading) {
            this.flush();
            this.reading = false;
        } else if (this.position >= this.buffer.length - 1) {
            this.flush();
        }
        this.buffer[this.position++] = b;
    }

    /**
     * Guards the operations that use the buffer; after close it throws.
     */
    private void checkOpen() {
        if (this.closed) {
            throw new ClosedStreamException(ErrorBarSeries.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public int readBytes(@NotNull @Nullable byte[] b, int offset, int count) {
        if (b == null) {
            throw new NullArgumentException(ErrorBarSeries.decode(""));
        }
        this.checkOpen();
        if (!this.target.canRead()) {
            throw new UnsupportedFeatureException(StringDecoder.decode(""));
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException2(ErrorBarSeries.decode(""), StringDecoder.decode(""));
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException2(ErrorBarSeries.decode(""), StringDecoder.decode(""));
        }
        if (b.length - offset < count) {
            throw new ArgumentException2(ErrorBarSeries.decode(""));
        }

        // Leaving write mode flushes pending output first.
        if (!this.reading) {
            this.flush();
            this.reading = true;
        }
        // Fast path: the whole request is already buffered; an exhausted buffer is reset so the
        // next read refills from index 0.
        if (count <= this.limit - this.position) {
            ArrayUtil.copy(ArrayUtil.wrap(this.buffer), this.position, ArrayUtil.wrap(b), offset,
                count);
            this.position += count;
            if (this.position == this.limit) {
                this.position = this.limit = 0;
            }
            return count;
        }
        // Otherwise the buffered remainder is handed out first and the buffer is emptied.
        int num = this.limit - this.position;
        ArrayUtil.copy(ArrayUtil.wrap(this.buffer), this.position, ArrayUtil.wrap(b), offset, num);
        this.position = this.limit = 0;
        offset += num;
        count -= num;
        // A remaining request at least as large as the buffer skips caching and reads straight
        // into the caller's array.
        if (count >= this.buffer.length) {
            return num + this.target.read(b, offset, count);
        }
        // Otherwise there is one refill, and the request may be served only partly. Example with
        // 4096 bytes, position 4000, limit 4096 and count 200: 96 bytes are copied and the buffer
        // is refilled. A 4096-byte refill then yields 104 more bytes, leaves position at 104 and
        // returns 200; a refill of only 50 bytes copies all 50 and returns 146.
        this.limit = this.target.read(this.buffer, 0, this.buffer.length);
        if (count < this.limit) {
            ArrayUtil.copy(ArrayUtil.wrap(this.buffer), 0, ArrayUtil.wrap(b), offset, count);
            this.position = count;
            return num + count;
        }
        // When the refill holds no more than the request needs, all of it is copied and the buffer
        // is left empty.
        ArrayUtil.copy(ArrayUtil.wrap(this.buffer), 0, ArrayUtil.wrap(b), offset, this.limit);
        int num3 = num + this.limit;
        this.limit = 0;
        return num3;
    }

    public BufferedStream(StreamBase stream, int bufferLength) {
        // The target must be readable or writable and the size positive; the buffer starts empty
        // and in write mode, since reading is false.
        if (stream == null) {
            throw new NullArgumentException("");
        }
        if (bufferLength <= 0) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decode(""), ErrorBarSeries.decode(""));
        }
        if (!stream.canRead() && !stream.canWrite()) {
            throw new ClosedStreamException(StringDecoder.decode(""));
        }
        this.target = stream;
        this.buffer = new byte[bufferLength];
    }

    @Override
    public long remaining() {
        // Flushes so that pending writes are counted in the target's length.
        this.flush();
        return this.target.getLength();
    }

    @Override
    public long getPosition() {
        this.checkOpen();
        // Target position, minus read-ahead not yet consumed, plus pending writes. Example: after
        // a 4096-byte refill and 10 bytes read, 4096 - 4096 + 10 = 10. In write mode limit is 0,
        // so 100 buffered bytes over a target at 500 give 600.
        return this.target.getPosition() - (long) this.limit + (long) this.position;
    }
}
