/*
 * A read-only, seekable stream over a RandomAccessSource that several views can share. Each view
 * keeps its own position and reads through readAt, so views made by getStream move independently
 * over the same data. Writing, flushing and resizing throw NotSupportedException.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

final class ViewStream extends StreamUtils implements StreamProvider {
    /**
     * The copy calls retain on the shared source and starts at the original's current position.
     */
    private ViewStream(ViewStream themend) {
        themend.source.retain();
        this.source = themend.source;
        this.position = themend.position;
    }

    public ViewStream(Stream s, boolean bufferize) {
        source = new StreamRandomAccessSource(s, bufferize);
        // The view starts at the wrapped stream's current position, not at zero.
        position = s.getPosition();
    }

    @Override
    public final Stream getStream() {
        return new ViewStream(this);
    }

    private long position;
    private RandomAccessSource source;

    @Override
    public void close() {
        // Each view disposes the source once. Because source is then set to null, a second close
        // does not dispose again, and canRead and canSeek report false afterwards.
        if (source != null) {
            source.dispose();
            source = null;
        }
        super.close();
    }

    @Override
    public void flush() {
        throw new NotSupportedException();
    }

    @Override
    public int read(byte[] data, int offset, int count) {
        final int result = source.readAt(position, data, offset, count);
        // The position moves by the count readAt returns, which may be less than the count
        // requested.
        position += result;
        return result;
    }

    @Override
    public long seek(long offset, int origin) {
        // Origin 0 is the start, 1 the current position and 2 the end. With length 100 and
        // position 40, seek(-10, 1) gives 30 and seek(-10, 2) gives 90, while seek(-50, 1) throws
        // and leaves the position at 40. Positions past the end are allowed.
        switch (origin) {
        case 0:
            break;
        case 1:
            offset += position;
            break;
        case 2:
            offset += getLength();
            break;
        default:
            throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        }
        if (0 > offset) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
        }
        return position = offset;
    }

    @Override
    public void setLength(long length) {
        throw new NotSupportedException();
    }

    @Override
    public void write(byte[] data, int offset, int count) {
        throw new NotSupportedException();
    }

    @Override
    public boolean canRead() {
        return source != null;
    }

    @Override
    public boolean canSeek() {
        return source != null;
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public long getLength() {
        return source.getLength();
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void setPosition(long value) {
        // Negative positions are rejected. Any other value, even one past the length, is stored.
        if (value < 0) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
        }
        position = value;
    }

}
