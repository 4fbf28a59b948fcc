/*
 * Forwards every Stream member to one base stream fixed at construction, so a subclass overrides
 * only what it changes. Position, length and seeking belong to the base stream and are not tracked
 * here. Disposal closes the base stream only when the wrapper was told it owns it.
 */
package com.aspose.email.internal.cache;

import com.aspose.email.system.io.Stream;

/**
 * A stream that forwards every call to a base stream and, when it owns it, disposes the base
 * stream with itself.
 */
public class StreamWrapper extends Stream {
    private final Stream baseStream;
    private final boolean ownsStream;

    /**
     * No null check here: a null base stream makes each forwarded call throw, and only dispose
     * tolerates it.
     */
    public StreamWrapper(Stream baseStream, boolean ownsStream) {
        this.baseStream = baseStream;
        this.ownsStream = ownsStream;
    }

    public Stream getBaseStream() {
        return baseStream;
    }

    @Override
    public boolean canRead() {
        return baseStream.canRead();
    }

    @Override
    public boolean canSeek() {
        return baseStream.canSeek();
    }

    @Override
    public boolean canWrite() {
        return baseStream.canWrite();
    }

    @Override
    public long getLength() {
        return baseStream.getLength();
    }

    @Override
    public long getPosition() {
        return baseStream.getPosition();
    }

    @Override
    public void setPosition(long value) {
        baseStream.setPosition(value);
    }

    @Override
    public void flush() {
        baseStream.flush();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        return baseStream.read(buffer, offset, count);
    }

    @Override
    public long seek(long offset, int origin) {
        return baseStream.seek(offset, origin);
    }

    @Override
    public void setLength(long value) {
        baseStream.setLength(value);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        baseStream.write(buffer, offset, count);
    }

    @Override
    protected void dispose(boolean disposing) {
        // The base stream is disposed only on explicit disposal (disposing true) and only when
        // owned; with ownsStream false the caller keeps it open and must dispose it.
        if (disposing && ownsStream && baseStream != null) {
            baseStream.dispose();
        }
        super.dispose(disposing);
    }
}
