/*
 * Keeps stream data in a byte array as a window that runs from an origin index to a length index,
 * with a read/write cursor inside it. Every constructor ends in one of two places. The first is
 * initialize, which wraps a caller's array at a fixed size. The second is the capacity
 * constructor, which owns an array that can grow. Reads and writes move the cursor, and writes
 * past the end grow the array through ensureCapacity, growCapacity and setCapacity, but only a
 * resizable buffer may grow. Positions and lengths given to callers are offsets from the origin,
 * while the fields hold absolute array indexes.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@AnnotationMarker
public class ByteBuffer2 extends SeekableStream implements ResourceStream {
    /**
     * Backing array; a buffer built from a caller's array uses that same array, so changes show
     * through both ways.
     */
    private byte[] buffer;
    /**
     * Absolute index of the next byte to read or write; seek and setPosition never put it below
     * origin.
     */
    private int position;

    /**
     * Closes the buffer and fixes its size; after this, each method that calls checkNotClosed
     * throws.
     */
    @Override
    public void setComplete(boolean complete) {
        closed = true;
        resizable = false;
    }

    @Override
    public long seek(long offset, int origin) {
        checkNotClosed();
        if(offset > 2147483647){
            throw new ArgumentOutOfRangeException2(StringHelper.joinObjects(FlippableRect.xorText(""), offset));
        }
        int result;
        switch(origin)
        {
            case 0:
                if(offset < 0)
                {
                    throw new FileOperationException(ArgumentErrorMessages.getMessage(""));
                }
                result = this.origin;
                break;
            case 1:
                result = position;
                break;
            case 2:
                result = length;
                break;
            default :
                throw new ArgumentException2(FlippableRect.xorText(""), ArgumentErrorMessages.getMessage(""));
        }
        int newPos = result + (int)offset;
        // No origin may land before the window start, but landing past the end is allowed and
        // later reads then find no data.
        if(newPos < this.origin)
        {
            throw new FileOperationException(FlippableRect.xorText(""));
        }
        position = newPos;
        return (long)position;
    }

    @Override
    public long remaining() {
        // Counts the bytes from origin to length with the closed check on, whatever the cursor is.
        return getRemainingLength(true);
    }

    public byte[] getBuffer()
    {
        // Returns the live array, which can be longer than the data; this is allowed only when
        // exposed.
        if(!exposed)
        {
            throw new FileOperationException();
        }
        return buffer;
    }

    /**
     * Wraps count bytes of buffer starting at index, without copying them.
     */
    public ByteBuffer2(byte[] buffer, int index,int count, boolean writable, boolean exposed)
    {
        try
        {
            initialize(buffer,index, count, writable, exposed);
        }
        catch(RuntimeException e)
        {
            throw e;
        }
    }
    public ByteBuffer2()
    {
        // Gives an empty buffer that owns its array, can grow and is exposed.
        this(0);
    }
    /**
     * Absolute index where the logical stream starts; initialize sets it to the start index and
     * the capacity constructor leaves it at 0.
     */
    private int origin;
    public ByteBuffer2(byte[] buffer,int index, int count)
    {
        try
        {
            initialize(buffer, index, count, true, false);
        }
        catch(RuntimeException e)
        {
            throw e;
        }
    }

    @Override
    public void write(byte[] buffer, int index, int count) {
        if(!writable){
            throw new UnsupportedFeatureException(ArgumentErrorMessages.getMessage(""));
        }else if (null == buffer) {
            throw new NullArgumentException(FlippableRect.xorText(""));
        } else if (index < 0 || count < 0) {
            throw new ArgumentOutOfRangeException2();
        } else if ((buffer.length - index) < count) {
            throw new ArgumentException2(ArgumentErrorMessages.getMessage(""), FlippableRect.xorText(""));
        } else {
            checkNotClosed();
            // Grows only when the write would run past the data end; a fixed-size buffer throws
            // from setCapacity here.
            if(position > length - count){
                ensureCapacity(position + count);
            }
            System.arraycopy(buffer, index, this.buffer, position, count);
            position = position + count;
            // A write inside existing data keeps length, and a write over the end moves length to
            // the cursor.
            if(position >= length){
                length = position;
            }
        }
    }

    @Override
    public boolean canWrite() {
        if(!closed && writable){
            return true;
        }
        return false;
    }

    private boolean writable;

    @Override
    public boolean isOpen() {
        if(!closed){
            return true;
        }
        return false;
    }

    /**
     * A read-only buffer of the source's bytes from its position on (read in blocks of the given
     * size); the source keeps its position.
     */
    public ByteBuffer2(StreamBase source, int bufferSize)
    {
        if(source == null)
        {
            throw new NullArgumentException("source");
        }
        this.source = source;
        long start = source.getPosition();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A size of zero or less falls back to 4096-byte blocks.
        byte[] block = new byte[bufferSize > 0 ? bufferSize : 4096];
        int n;
        while((n = source.readBytes(block, 0, block.length)) > 0)
        {
            out.write(block, 0, n);
        }
        // Puts the source back at its starting position, so building this buffer does not move it.
        source.setPosition(start);
        byte[] bytes = out.toByteArray();
        // The copied bytes become a read-only, non-exposed buffer of fixed size.
        initialize(bytes, 0, bytes.length, false, false);
    }

    private StreamBase source;

    /**
     * The stream this buffer was read from (null for a buffer made from bytes).
     */
    public StreamBase getSource()
    {
        return source;
    }

    public ByteBuffer2(byte[] buf)
    {
        if(buf == null)
        {
            throw new NullArgumentException(ArgumentErrorMessages.getMessage(""));
        }
        try
        {
            initialize(buf, 0, buf.length, true, false);
        }
        catch(RuntimeException exc)
        {
            throw exc;
        }
    }

    private boolean exposed;
    /**
     * Decides whether getBuffer may hand out the backing array.
     */
    public void setExposed(boolean value)
    {
        exposed = value;
    }

    public ByteBuffer2(byte[] buffer, boolean writable)
    {
        if(buffer == null)
        {
            throw new NullArgumentException(FlippableRect.xorText(""));
        }
        try
        {
            initialize(buffer, 0, buffer.length, writable, false);
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
    }
    @Override
    public void setPosition(long value) {
        checkNotClosed();
        if(value < 0)
        {
            throw new ArgumentOutOfRangeException2("", ArgumentErrorMessages.getMessage(""));
        }
        if(value > 2147483647)
        {
            throw new ArgumentOutOfRangeException2("", FlippableRect.xorText(""));
        }
        position = origin + (int)value;
    }

    private boolean resizable;


    private boolean closed;

    public int getRemainingCapacity()
    {
        checkNotClosed();
        return capacity - origin;
    }

    @Override
    public int read() {
        checkNotClosed();
        if(position >= length){
            return -1;
        }
        // Masking gives 0 to 255, so a data byte is never confused with the -1 end marker.
        int b = buffer[position++] & 255;
        return b;
    }

    public void setCapacity(int capacity)
    {
        checkNotClosed();
        if(!resizable)
        {
            throw new UnsupportedFeatureException(ArgumentErrorMessages.getMessage(""));
        }
        // Capacity may not drop below the data end.
        if(capacity < 0||capacity < length)
        {
            throw new ArgumentOutOfRangeException2("", StringHelper.joinObjects(FlippableRect.xorText(""), capacity, " ", this.capacity));
        }
        if(buffer != null)
        {
            if(capacity == buffer.length){
                return;
            }
        }
        byte[] destinationArray = null;
        // A capacity of zero leaves buffer null.
        if(capacity != 0)
        {
            destinationArray = new byte[capacity];
            if(buffer != null){
                // Copies from index 0 up to length, so bytes before origin move too.
                System.arraycopy(buffer, 0, destinationArray, 0, length);
            }
        }
        // The new array is zero past length, so no stale bytes remain to clear.
        pendingCount = 0;
        buffer = destinationArray;
        this.capacity = capacity;
    }

    @Override
    public void setLength(long value) {
        if(!resizable && value > capacity){
            throw new UnsupportedFeatureException(ArgumentErrorMessages.getMessage(""));
        }
        checkNotClosed();
        if(!writable){
            throw new UnsupportedFeatureException(FlippableRect.xorText(""));
        }
        if((value < 0) || (value + origin) > 2147483647){
            throw new ArgumentOutOfRangeException2();
        }
        int newLength = (int)value + origin;
        if(newLength > length){
            ensureCapacity(newLength);
        }else if(newLength < length){
            pendingCount += (length - newLength);
        }
        length = newLength;
        // Pulls the cursor back so it never sits beyond the new end.
        if(position > length){
            position = length;
        }
    }

    @Override
    public boolean canSeek() {
        if (!closed) {
            return true;
        }
        return false;
    }

    public long getRemainingLength(boolean b)
    {
        if(b)
        {
            checkNotClosed();
        }
        return length - origin;
    }

    /**
     * Absolute index one past the last data byte, so the data size is length minus origin.
     */
    private int length;
    @Override
    public void writeByte(byte value) {
        checkNotClosed();
        if(!writable){
            throw new UnsupportedFeatureException(ArgumentErrorMessages.getMessage(""));
        }
        // A write at or past the end extends the data to just after the written byte, growing the
        // array when needed.
        if(position >= length){
            ensureCapacity(position + 1);
            length = position + 1;
        }
        buffer[position++] = value;
        return;
    }

    public void writeTo(StreamBase stream)
    {
        checkNotClosed();
        if(stream == null)
        {
            throw new NullArgumentException("");
        }
        stream.write(buffer, origin, length - origin);
    }

    private void checkNotClosed()
    {
        if(closed)
        {
            throw new ObjectDisposedException(FlippableRect.xorText(""));
        }
    }

    public ByteBuffer2(byte[] buffer, int index, int count, boolean writable)
    {
        try
        {
            initialize(buffer, index, count, writable, false);
        }
        catch(RuntimeException exception)
        {
            throw exception;
        }
    }

    /**
     * Makes room up to absolute index value. It either grows the array, which brings fresh zeros,
     * or, when the array is already big enough, clears stale bytes before length moves.
     */
    private void ensureCapacity(int value)
    {
        if(value > capacity)
        {
            int newCapacity = growCapacity(value);
            setCapacity(newCapacity);
        }
        else if(pendingCount > 0)
        {
            // zero the bytes left behind the end by an earlier shrink
            ArrayUtils3.clearBytes(buffer, length, pendingCount);
            pendingCount = 0;
        }
    }

    // number of stale bytes past the current length that still need clearing
    private int pendingCount;
    public ByteBuffer2(int capacity)
    {
        if(capacity < 0)
        {
            throw new ArgumentOutOfRangeException2(ArgumentErrorMessages.getMessage(""));
        }
        writable = true;
        this.capacity = capacity;
        buffer = new byte[capacity];
        resizable = true;
        exposed = true;
    }

    /**
     * Index up to which writes fit without growing; for a wrapped array it is the window end,
     * which can be less than the array's length.
     */
    private int capacity;
    private int growCapacity(int value)
    {
        int newCapacity = 256;
        if(value >= newCapacity)
        {
            newCapacity = value;
        }
        if(newCapacity < capacity * 2)
        {
            newCapacity = capacity * 2;
        }
        return newCapacity;
    }

    private void initialize(byte[] buffer, int index, int count, boolean writable, boolean exposed)
    {
        if(buffer == null)
        {
            throw new NullArgumentException(FlippableRect.xorText(""));
        }
        if(index < 0 || count < 0)
        {
            throw new ArgumentOutOfRangeException2(ArgumentErrorMessages.getMessage(""));
        }
        if(((buffer.length - index) < count))
        {
            throw new ArgumentException2(FlippableRect.xorText(""), ArgumentErrorMessages.getMessage(""));
        }
        this.writable = writable;
        this.buffer = buffer;
        length = index + count;
        capacity = length;
        position = index;
        origin = position;
        this.exposed = exposed;
        resizable = false;
    }

    public boolean isExposed() {
        return exposed;
    }

    public static ByteBuffer2 fromStream(InputStream inputStream) throws IOException {
        // Reads until read returns -1, without closing the stream, into an exact-size writable
        // buffer that cannot grow.
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];

        int read = 0;
        while (-1 != (read = inputStream.read(buffer))) {
            o.write(buffer, 0, read);
        }
        return new ByteBuffer2(o.toByteArray());
    }

    @Override
    public long getPosition() {
        checkNotClosed();
        return (long)(position - origin);
    }

    @Override
    public void flush() {

    }

    public byte[] toArray() {
        return toByteArray();
    }

    public byte[] getBytes() {
        return toByteArray();
    }

    public byte[] toByteArray() {
        // Gives a fresh copy of origin to length, whatever the cursor; a null buffer gives an
        // empty array.
        byte[] bytes = new byte[length - origin];
        if(buffer != null){
            System.arraycopy(buffer, origin, bytes, 0, bytes.length);
        }
        return bytes;
    }
    @Override
    public int readBytes(@NotNull @Nullable byte[] buffer, int index, int count) {
        if(buffer == null){
            throw new NullArgumentException(FlippableRect.xorText(""));
        }
        if(index < 0 || count < 0){
            throw new ArgumentOutOfRangeException2(ArgumentErrorMessages.getMessage(""));
        }
        if(buffer.length - index < count){
            throw new ArgumentException2(FlippableRect.xorText(""), ArgumentErrorMessages.getMessage(""));
        }
        checkNotClosed();
        // Unlike read, both the end of data and a zero count return 0, not -1.
        if(position >= length || count == 0){
            return 0;
        }
        // Cuts count to what is left; e.g. with length 10 and position 7, a request for 5 copies 3
        // bytes.
        if(position > (length - count)){
            count = length - position;
        }
        System.arraycopy(this.buffer, position, buffer, index, count);
        position = position + count;
        return count;
    }
}
