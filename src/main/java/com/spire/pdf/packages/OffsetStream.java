/*
 * Presents a window onto a StreamBase that begins at the position the wrapped stream had when this
 * object was built. Lengths, positions, setPosition, seekInternal, rewind and begin-origin seeks
 * are shifted by that captured offset, while plain reads and writes go straight to the wrapped
 * stream at its current position. Block operations such as readBytes, copyRange and shiftBytes
 * move data in chunks of at most DEFAULT_BUFFER_SIZE bytes. Most members call checkNotDisposed
 * first, and close disposes the wrapped stream only when disposeStream was set.
 */
package com.spire.pdf.packages;

public class OffsetStream extends DisposableObject {

    private final StreamBase stream;
    /**
     * When true, close disposes the wrapped stream and runs beforeClose and afterClose around it;
     * the one-argument constructor leaves it false.
     */
    private final boolean disposeStream;

    /**
     * Creates new instance of class.
     */
    public OffsetStream(StreamBase stream) {
        this(stream, false);
    }

    /**
     * Creates new instance of class.
     */
    public OffsetStream(StreamBase stream, boolean disposeStream) {
        if (stream == null) {
            throw new NullArgumentException("");
        } else {
            this.stream = stream;
            this.disposeStream = disposeStream;
            // The wrapped stream's current position becomes relative zero; e.g. a stream of length
            // 1000 at position 200 gives getLength 800, and setPosition(50) moves it to absolute
            // 250.
            offset = this.stream.getPosition();
        }
    }

    public boolean isDisposeStream() {
        checkNotDisposed();
        return disposeStream;
    }

    /**
     * Absolute position captured at construction; it is final, so the window's start never moves
     * afterwards.
     */
    private final long offset;

    public long getLength() {
        checkNotDisposed();
        return stream.getLength() - offset;
    }

    /**
     * Hook that copyRange calls just before writing to dest; it does nothing here, so subclasses
     * can override it to prepare the target.
     */
    public void prepareTarget(StreamBase target) 
    {
    }

    public boolean isReady() {
        checkNotDisposed();
        return stream.isOpen();
    }

    public boolean canRead() {
        checkNotDisposed();
        return stream.canSeek();
    }

    public boolean canWrite() {
        checkNotDisposed();
        return stream.canWrite();
    }

    public long getPosition() {
        checkNotDisposed();
        return stream.getPosition() - offset;
    }

    public void setPosition(long value) 
    {
        checkNotDisposed();
        stream.setPosition(value + offset);
    }

    public void copyTo(StreamBase target) 
    {
        // Asks for getLength() bytes from the current position; copyRange stops sooner once the
        // wrapped stream reports no more data.
        copyTo(target, DEFAULT_BUFFER_SIZE);
    }

    public void copyTo(StreamBase target, int bufferSize) 
    {
        copyRange(target, bufferSize, getLength());
    }

    public void writeString(String fileName, int bufferSize) 
    {
        writeString(fileName, bufferSize, getLength());
    }

    public void shiftBytes(long count)
    {
        {
            // The current relative position must lie in [0, getLength()), so shifting from the end
            // or from before the start throws.
            if (getPosition() >= getLength() || getPosition() < 0)
            {
                throw new IllegalStateException(MessageText.getString(""));
            }

            if (count != 0)
            {
                long length = getLength();

                if (count > 0)
                {
                    setPosition(length + count);
                }

                // A backward shift may not move data before relative zero; e.g. position 10 with
                // count -20 throws.
                if (getPosition() + count < 0)
                {
                    throw new ArgumentOutOfRangeException2(MessageText.getString(""), MessageText.getString(""));
                }

                byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                long startPos = getPosition();

                // The first chunk is at most 4096 bytes and never reaches past the old length; a
                // forward shift takes it from the tail, a backward one from startPos.
                int toRead = (int)( MathExtensions.min(buffer.length, length - getPosition()) );
                long readPos = count > 0 ? length - toRead : startPos;

                // copy chunk by chunk, from the end when shifting forward and from the start when shifting back
                while (toRead > 0)
                {
                    seekInternal(readPos);
                    if (stream.readBytes(buffer, 0, toRead) != toRead)
                    {
                        throw new IllegalStateException(MessageText.getString(""));
                    }

                    // Writes the chunk count bytes away from where it was read, which moves the
                    // region by count.
                    seekInternal(readPos + count);
                    this.stream.write(buffer, 0, toRead);

                    if (count < 0)
                    {
                        readPos += toRead;
                        // Backward shift walks toward the end; e.g. startPos 0 and length 5000
                        // give chunks of 4096, then 904, then 0, which ends the loop.
                        toRead = (int)(MathExtensions.min(buffer.length, length - readPos) );
                    }
                    else
                    {
                        // Forward shift walks back toward startPos, taking the next chunk just
                        // below the one written.
                        toRead = (int)( MathExtensions.min(buffer.length, readPos - startPos) );
                        readPos -= toRead;
                    }
                }

                if (count < 0)
                {
                    // After a backward shift the position is left count bytes before the relative
                    // end.
                    setPosition(getLength() + count);
                }
            }
        }
    }

    public void writeString(String fileName, int bufferSize,
            long count) {
        checkNotDisposed();
        if (fileName == null) {
            throw new NullArgumentException(MessageText.getString(""));
        }

        // The copy begins at absolute position 0 of the wrapped stream, not at the captured
        // offset.
        stream.setPosition(0L);

        // The file stream is disposed in finally, so it is released even when copyRange throws.
        FileStream2 str = FileHelper.openWrite(fileName);
        try {
            copyRange(str, bufferSize, count);
        } finally {
            if (str != null) {
                str.dispose();
            }
        }
    }

    public void flush() {
        checkNotDisposed();
        stream.flush();
    }

    public void rewind() {
        checkNotDisposed();
        // Returns to relative zero by seeking the wrapped stream to the captured offset with
        // origin 0.
        stream.seek(offset, 0);
    }

    public long seek(long offset, int origin) {
        checkNotDisposed();
        // Only origin 0 is shifted by the captured offset; other origins pass through unchanged,
        // and the returned position is relative to the window.
        if (origin == 0) {
            this.stream.seek(offset + this.offset, origin);
        } else {
            this.stream.seek(offset, origin);
        }

        return getPosition();
    }

    public int readByte() {
        checkNotDisposed();
        return stream.readByte();
    }

    public void writeByte(byte value)
    {
        checkNotDisposed();
        stream.writeByte(value);
    }

    public byte[] readAll()
    {
        checkNotDisposed();

        // Because readBytes rejects a start equal to getLength(), an empty window makes this throw
        // instead of returning an empty array.
        return readBytes(0, getLength());
    }

    public static final int DEFAULT_BUFFER_SIZE = 4096;

    public void copyRemainingTo(OffsetStream destination) {
        copyBytesTo(destination, getLength() - getPosition());
    }

    public void copyBytesTo(OffsetStream destination, long size) {
        
        // Takes a snapshot of the whole window with readAll, which moves the wrapped stream's
        // position, then copies size bytes from that snapshot in 4096-byte chunks, throwing if it
        // yields fewer.
        ByteBuffer2 src = new ByteBuffer2(readAll());
        try {
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

            while (size > 0)
            {
                int toCopy = (int)(MathExtensions.min(buffer.length,  size) );
                if (src.readBytes(buffer, 0, toCopy) != toCopy) {
                    throw new IllegalStateException(StringHelper.concat(MessageText.getString(""), IntegerHelper.toString(toCopy), MessageText.getString("")));
                }

                size -= toCopy;
                destination.write(buffer, 0, toCopy);
            }
            // all copied
        } finally {
            if (src != null) {
                src.dispose();
            }
        }
        
    }

    public void copyRange(StreamBase dest, int bufferSize,
            long size) {
        checkNotDisposed();
        if (dest == null) {
            throw new NullArgumentException(MessageText.getString(""));
        }

        // Copying into the wrapped stream itself is rejected, since reads and writes would then
        // share one position.
        if (dest == stream) {
            throw new IllegalStateException(MessageText.getString(""));
        }

        if (bufferSize <= 0)
        {
            throw new ArgumentOutOfRangeException2(MessageText.getString(""), MessageText.getString(""));
        }

        prepareTarget(dest);

        // The buffer holds min(bufferSize, size) bytes, so size 0 gives an empty buffer and no
        // copying; each read asks only for what is still owed, and the loop also ends when
        // readBytes returns 0 or less.
        byte[] buffer = new byte[(int )( MathExtensions.min(bufferSize, size) )];
        int toCopy;
        while (size > 0 && (toCopy = stream.readBytes(buffer, 0, (int )( MathExtensions.min(buffer.length, size) ))) > 0)
        {
            dest.write(buffer, 0, toCopy);
            size -= toCopy;
        }
    }

    public byte[] readBytes(long start, long length) {
        checkNotDisposed();

        // Start must lie in [0, getLength()), length may not exceed getLength(), and a positive
        // length must end inside the window.
        if (start >= getLength() || start < 0) {
            throw new ArgumentOutOfRangeException2(MessageText.getString(""), MessageText.getString(""));
        }

        if (length > getLength()) {
            throw new ArgumentOutOfRangeException2(MessageText.getString(""), MessageText.getString(""));
        }

        if (length + start > getLength() && length > 0) {
            throw new ArgumentException2(MessageText.getString(""));
        }

        // A seekable stream jumps to start; a non-seekable one cannot be repositioned, so it must
        // already be there.
        if (stream.canSeek()) {
            seekInternal(start);
        } else {
            if (getPosition() != start) {
                throw new IllegalStateException(MessageText.getString(""));
            }
        }

        byte[] buffer = new byte[(int)(length)];
        int pos = 0;

        long remaining = length;
        byte[] origBuffer = new byte[DEFAULT_BUFFER_SIZE];
        // Fills the result in 4096-byte chunks; e.g. a length of 10000 reads 4096, 4096 and then
        // 1808, and any short read throws.
        while (remaining > 0) {
            int toCopy = (int )(MathExtensions.min(origBuffer.length, remaining) );
            if (stream.readBytes(origBuffer, 0, toCopy) != toCopy) {
                throw new IllegalStateException(StringHelper.concat(MessageText.getString(""), IntegerHelper.toString(toCopy), MessageText.getString("")));
            }

            ArrayUtil.copy(ArrayUtil.wrap(origBuffer), 0, ArrayUtil.wrap(buffer), pos, toCopy);
            remaining -= toCopy;
            pos += toCopy;
        }

        return buffer;
    }

    public void write(byte[] source, int offset, int length) {
        checkNotDisposed();
        // Passes through with no bounds check, so the wrapped stream's current position decides
        // where the bytes land.
        stream.write(source, offset, length);
    }

    public void write(byte[] source) {
        checkNotDisposed();
        if (source == null) {
            throw new NullArgumentException("");
        }

        this.stream.write(source, 0, source.length);
    }

    public int read(byte[] source, int offset, int length) {
        checkNotDisposed();

        return stream.readBytes(source, offset, length);
    }

    public int read(byte[] source) {
        checkNotDisposed();
        if (source == null) {
            throw new NullArgumentException("");
        }

        return stream.readBytes(source, 0, source.length);
    }

    public void writeString(String text) {
        writeString(text, DEFAULT_BUFFER_SIZE, getLength()); 
    }

    /**
     * Positions by relative offset without the range checks that readBytes applies; shiftBytes and
     * readBytes rely on it.
     */
    public void seekInternal(long offset) {
        checkNotDisposed();
        this.stream.setPosition(offset + this.offset);
    }

    /**
     * Static accessor that returns null for a null argument and, unlike the instance getter, does
     * not check for disposal.
     */
    public static StreamBase getStream(OffsetStream value) {
        StreamBase stream = null;
        if (value != null) {
            stream = value.stream;
        }
        return stream;
    }

    public StreamBase getStream()
    {
        checkNotDisposed();
        return stream;
    }

    public void beforeClose() {
    }

    /**
     * afterClose sits in finally, so it runs even when disposing the wrapped stream throws.
     */
    private void closeStream() {
        if (disposeStream) {
            beforeClose();
            try {
                this.stream.dispose();
            }
            finally {
                afterClose();
            }
        }
    }

    @Override
    public void close()
    {
        try
        {
            // super.close sits in finally, so the base class close still runs when closing the
            // wrapped stream throws.
            closeStream();
        }
        finally
        {
            super.close();
        }
    }

    public void afterClose() {
    }
}
