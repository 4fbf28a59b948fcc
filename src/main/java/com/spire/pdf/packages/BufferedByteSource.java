/*
 * A read-only stream that first serves bytes from a caller-supplied buffer and, once that is used
 * up, reads from an underlying source stream, with an optional cap on the total bytes read (a
 * negative cap means no cap). readBytes and pull both try readFromBuffer first and go to the
 * source only when it returns 0. pull wraps buffered reads in an already-completed
 * ConditionalResult, which drainTo recognises and answers from directly. Seeking, writing,
 * position and length calls throw UnsupportedFeatureException, and close only sets the flag the
 * read paths check.
 */
package com.spire.pdf.packages;

public class BufferedByteSource extends StreamBase {
    /**
     * Stream read from once the buffered bytes are exhausted.
     */
    private StreamBase source;
    private byte[] buffer;
    /**
     * Index in buffer of the next byte to hand out; advanced by each buffered read.
     */
    private int position;
    private int remainingBuffered;
    /**
     * Bytes still allowed to be read overall: 0 means the limit is reached, and negative means no
     * limit, since it is only decremented while positive.
     */
    private long remainingLimit;
    private boolean closed;

    public BufferedByteSource(StreamBase source, byte[] buffer, int position, int remainingBuffered) {
        this(source, buffer, position, remainingBuffered, -1L);
    }

    public BufferedByteSource(StreamBase source, byte[] buffer, int position, int remainingBuffered, long remainingLimit) {
        this.source = source;
        this.buffer = buffer;
        this.position = position;
        this.remainingBuffered = remainingBuffered;
        this.remainingLimit = remainingLimit;
    }

    /**
     * Copies up to count buffered bytes into data and returns -1 when the limit is exhausted, 0
     * when nothing is buffered, or else the number copied. Example: remainingBuffered 10, count 4,
     * remainingLimit 3 gives 3 bytes, leaving 7 buffered and a limit of 0.
     */
    private int readFromBuffer(byte[] data, int offset, int count) {
        if (data == null) {
            throw new NullArgumentException(Scrambler.unscramble(""));
        } else if (offset < 0) {
            throw new ArgumentOutOfRangeException2(GlyfSubsetter.unscramble(""), Scrambler.unscramble(""));
        } else if (count < 0) {
            throw new ArgumentOutOfRangeException2(GlyfSubsetter.unscramble(""), Scrambler.unscramble(""));
        }

        int length = data.length;
        if (offset > length) {
            throw new ArgumentException2(GlyfSubsetter.unscramble(""));
        } else if (offset > length - count) {
            throw new ArgumentException2(Scrambler.unscramble(""));
        } else if (this.remainingLimit == 0L) {
            return -1;
        } else if (this.remainingBuffered == 0) {
            return 0;
        } else {
            int i = MathExtensions.min(this.remainingBuffered, count);
            if (this.remainingLimit > 0L) {
                i = VariantConverter.toInt(MathExtensions.min(i, this.remainingLimit), 11);
            }

            // Keeps the copy inside the backing array even if remainingBuffered claims more bytes
            // than lie after position.
            if (this.position > this.buffer.length - i) {
                i = MathExtensions.min(i, this.buffer.length - this.position);
            }

            if (i == 0) {
                return 0;
            } else {
                ArrayUtil.copy(ArrayUtil.asArray(this.buffer), this.position, ArrayUtil.asArray(data), offset, i);
                this.position += i;
                this.remainingBuffered -= i;
                // The limit is reduced only while positive, so an unlimited (negative) value stays
                // unchanged.
                if (this.remainingLimit > 0L) {
                    this.remainingLimit -= (long)i;
                }

                return i;
            }
        }
    }

    @Override
    public void flush() {

    }

    @Override
    public PdfFuture fetch(byte[] data, int offset, int count, AsyncCallback2 callback, Object state) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void close() {
        this.closed = true;
    }

    @Override
    public long seek(long justProcessed, int i) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public int drainTo(PdfFuture data) {
        // A ConditionalResult here comes from pull's buffered path and is already complete, so its
        // count is returned without touching the source.
        if (this.closed) {
            throw new ClosedStreamException(VariantConverter.describeType(BufferedByteSource.class).toString());
        } else if (data == null) {
            throw new NullArgumentException(GlyfSubsetter.unscramble(""));
        } else if (VariantConverter.isInstanceOf(data, ConditionalResult.class)) {
            ConditionalResult result = (ConditionalResult)data;
            if (!data.isFixed()) {
                data.getMetadata().close();
            }

            return result.completedCount;
        } else {
            int i = this.source.drainTo(data);
            // Bytes finished by the source also count against the overall limit.
            if (this.remainingLimit > 0L && i > 0) {
                this.remainingLimit -= (long)i;
            }

            return i;
        }
    }

    @Override
    public int readBytes(@NotNull @Nullable byte[] data, int position, int count) {
        if (this.closed) {
            throw new ClosedStreamException(VariantConverter.describeType(BufferedByteSource.class).toString());
        } else {
            int n;
            // A -1 (limit reached) becomes 0, the end-of-data answer to callers; a positive count
            // means the buffer was enough.
            if ((n = this.readFromBuffer(data, position, count)) == -1) {
                return 0;
            } else if (n > 0) {
                return n;
            } else {
                if ((n = this.source.read(data, position, count)) > 0 && this.remainingLimit > 0L) {
                    this.remainingLimit -= (long)n;
                }

                return n;
            }
        }
    }

    @Override
    public void write(byte[] data, int offset, int count) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void setPosition(long offset) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public long getPosition() {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void setLength(long length) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public long remaining() {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void transferTo(PdfFuture data) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public PdfFuture pull(byte[] data, int position, int count, AsyncCallback2 callback, Object state) {
        if (this.closed) {
            throw new ClosedStreamException(VariantConverter.describeType(BufferedByteSource.class).toString());
        } else {
            int n;
            // Only a 0 from the buffer (buffer empty, limit not reached) goes to the source; a
            // positive count or -1 is reported as a finished result.
            if ((n = this.readFromBuffer(data, position, count)) <= 0 && n != -1) {
                // The source request is shrunk to what the limit still allows. Example: count 4096
                // with 100 bytes left asks the source for 100.
                if (this.remainingLimit >= 0L && count > this.remainingLimit) {
                    count = VariantConverter.toInt(MathExtensions.min(2147483647L, this.remainingLimit), 11);
                }

                return this.source.pull(data, position, count, callback, state);
            } else {

                ConditionalResult result;
                (result = new ConditionalResult()).data = data;
                result.pendingCount = position;
                result.targetCount = count;
                result.callback = callback;
                result.state = state;
                // A -1 from the buffer is reported as 0 bytes completed.
                result.completedCount = MathExtensions.max(0, n);
                result.close();
                return result;
            }
        }
    }
}
