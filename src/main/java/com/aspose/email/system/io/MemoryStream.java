/*
 * Keeps the bytes in one array using absolute indices. origin is where the stream starts, length
 * is where its data ends, capacity is where the usable array ends, and position is the next byte
 * read or written. Every public position, length and capacity is reported relative to origin. A
 * write past the data end moves length and zero-fills any gap; on an expandable stream it also
 * grows the array through ensureCapacity and setCapacity. A stream built over a caller's array
 * never grows, and after dispose, reads, writes and seeks throw.
 */
package com.aspose.email.system.io;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.exceptions.UnauthorizedAccessException;

import java.util.Arrays;

/**
 * A stream over a byte array in memory. A stream made with no array owns a buffer that grows
 * as it is written; a stream made over an array has the size of that array.
 */
public class MemoryStream extends Stream {
    private byte[] buffer;
    /**
     * Index in the array where the stream begins; 0 unless the stream is built over a slice of an
     * array.
     */
    private final int origin;
    /**
     * Absolute index of the next byte. It may lie beyond length after a seek or setPosition; reads
     * there return nothing and the next write zero-fills the gap.
     */
    private int position;
    /**
     * Absolute end of the data; write and setLength keep origin <= length <= capacity.
     */
    private int length;
    private int capacity;
    /**
     * True only for streams that allocated their own array; a stream over a caller's array cannot
     * grow past index + count.
     */
    private final boolean expandable;
    private boolean writable;
    /**
     * Decides whether getBuffer may hand out the array.
     */
    private final boolean exposable;
    private boolean open = true;

    public MemoryStream() {
        this(0);
    }

    /**
     * The array starts at the given size but length starts at 0, so capacity is only room reserved
     * for later writes.
     */
    public MemoryStream(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        this.buffer = new byte[capacity];
        this.capacity = capacity;
        this.origin = 0;
        this.expandable = true;
        this.writable = true;
        this.exposable = true;
    }

    public MemoryStream(byte[] buffer) {
        this(buffer, true);
    }

    public MemoryStream(byte[] buffer, boolean writable) {
        this(buffer, 0, buffer == null ? 0 : buffer.length, writable, false);
    }

    public MemoryStream(byte[] buffer, int index, int count) {
        this(buffer, index, count, true, false);
    }

    public MemoryStream(byte[] buffer, int index, int count, boolean writable) {
        this(buffer, index, count, writable, false);
    }

    /**
     * Example: a ten-byte array with index 2 and count 5 gives origin 2, length 7 and capacity 7,
     * so getLength is 5 and reading starts at element 2. The array is kept as given, so writes
     * change it in place.
     */
    public MemoryStream(byte[] buffer, int index, int count, boolean writable, boolean publiclyVisible) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        checkBuffer(buffer, index, count);
        this.buffer = buffer;
        this.origin = index;
        this.position = index;
        this.length = index + count;
        this.capacity = index + count;
        this.expandable = false;
        this.writable = writable;
        this.exposable = publiclyVisible;
    }

    private void ensureOpen() {
        if (!open) {
            throw new ObjectDisposedException(null, "Cannot access a closed Stream.");
        }
    }

    private void ensureWritable() {
        if (!writable) {
            throw new NotSupportedException("Stream does not support writing.");
        }
    }

    @Override
    public boolean canRead() {
        return open;
    }

    @Override
    public boolean canSeek() {
        return open;
    }

    @Override
    public boolean canWrite() {
        return open && writable;
    }

    @Override
    public long getLength() {
        ensureOpen();
        return length - origin;
    }

    @Override
    public long getPosition() {
        ensureOpen();
        return position - origin;
    }

    @Override
    public void setPosition(long value) {
        ensureOpen();
        // Only the range of value is checked; a position past the end is allowed and takes effect
        // on the next read or write.
        if (value < 0 || value > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("value", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        }
        position = origin + (int) value;
    }

    public int getCapacity() {
        ensureOpen();
        return capacity - origin;
    }

    public void setCapacity(int value) {
        ensureOpen();
        // Compared against the stream-relative length, so capacity can never drop below the data
        // held.
        if (value < getLength()) {
            throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
        }
        if (!expandable && value != getCapacity()) {
            throw new NotSupportedException("Memory stream is not expandable.");
        }
        // Only an expandable stream reallocates, and its origin is 0, so value is also the
        // absolute capacity; Arrays.copyOf keeps the data and zero-fills any new tail.
        if (expandable && value != capacity) {
            buffer = Arrays.copyOf(buffer, value);
            capacity = value;
        }
    }

    /**
     * Grows to at least double the current capacity and never below 256, then returns whether it
     * grew. Example: capacity 300 and a need of 400 give max(max(400, 256), 600) = 600, and from
     * capacity 0 a need of 10 gives 256. A negative value means the caller's int sum overflowed.
     */
    private boolean ensureCapacity(int value) {
        if (value < 0) {
            throw new com.aspose.email.system.exceptions.IOException("Stream was too long.");
        }
        if (value > capacity) {
            int newCapacity = Math.max(Math.max(value, 256), capacity * 2);
            // When doubling overflows int, the new capacity becomes Integer.MAX_VALUE - 8, or the
            // needed value if that is larger.
            if (capacity * 2 < 0) {
                newCapacity = Math.max(value, Integer.MAX_VALUE - 8);
            }
            setCapacity(newCapacity);
            return true;
        }
        return false;
    }

    @Override
    public void flush() {
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        checkBuffer(buffer, offset, count);
        ensureOpen();
        // Counts the bytes left between position and length, capped at count; the result is zero
        // or negative at or past the end, which reads as end of stream.
        int n = Math.min(length - position, count);
        if (n <= 0) {
            return 0;
        }
        System.arraycopy(this.buffer, position, buffer, offset, n);
        position += n;
        return n;
    }

    @Override
    public int readByte() {
        ensureOpen();
        if (position >= length) {
            return -1;
        }
        // The mask gives 0 to 255, so a 0xFF byte cannot be confused with the -1 end marker.
        return buffer[position++] & 0xFF;
    }

    @Override
    public long seek(long offset, int loc) {
        ensureOpen();
        if (offset > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("offset", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        }
        long target;
        switch (loc) {
            case SeekOrigin.Begin:
                target = origin + offset;
                break;
            case SeekOrigin.Current:
                target = position + offset;
                break;
            case SeekOrigin.End:
                target = length + offset;
                break;
            default:
                throw new ArgumentException("Invalid seek origin.");
        }
        // The target is absolute, so the lower bound is origin rather than 0; e.g. with origin 2,
        // seeking to -1 from Begin gives 1 and throws.
        if (target < origin) {
            throw new com.aspose.email.system.exceptions.IOException("An attempt was made to move the position before the beginning of the stream.");
        }
        if (target > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("offset", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        }
        position = (int) target;
        return position - origin;
    }

    /**
     * Sets the length; a longer stream is padded with zeros, and the position is kept within it.
     */
    @Override
    public void setLength(long value) {
        ensureOpen();
        ensureWritable();
        if (value < 0 || value > Integer.MAX_VALUE - origin) {
            throw new ArgumentOutOfRangeException("value", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        }
        int newLength = origin + (int) value;
        // On a fixed-size stream this throws through setCapacity whenever newLength exceeds
        // capacity.
        ensureCapacity(newLength);
        if (newLength > length) {
            // Bytes between the old end and the new end may still hold data from before an earlier
            // shrink, so they are cleared.
            Arrays.fill(buffer, length, newLength, (byte) 0);
        }
        length = newLength;
        // Position is clamped only when the stream shrinks below it.
        if (position > newLength) {
            position = newLength;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        checkBuffer(buffer, offset, count);
        ensureOpen();
        ensureWritable();
        int end = position + count;
        // A negative sum means position + count overflowed int.
        if (end < 0) {
            throw new com.aspose.email.system.exceptions.IOException("Stream was too long.");
        }
        if (end > length) {
            // The gap is measured before length changes, so a write after seeking past the end
            // zero-fills the bytes between the old length and the position instead of exposing
            // stale data.
            boolean gap = position > length;
            if (end > capacity) {
                if (!expandable) {
                    throw new NotSupportedException("Memory stream is not expandable.");
                }
                ensureCapacity(end);
            }
            if (gap) {
                Arrays.fill(this.buffer, length, position, (byte) 0);
            }
            length = end;
        }
        // Capacity and length are settled first, so the copy fits inside the array.
        System.arraycopy(buffer, offset, this.buffer, position, count);
        position = end;
    }

    @Override
    public void writeByte(byte value) {
        write(new byte[]{value}, 0, 1);
    }

    /**
     * Copies the contents, from the beginning whatever the position, into a new array.
     *
     * @return the bytes
     */
    public byte[] toArray() {
        // Ignores position and copies only from origin to length; it does not check that the
        // stream is open.
        return Arrays.copyOfRange(buffer, origin, length);
    }

    /**
     * Gets the array the stream writes into; it may be longer than the stream.
     *
     * @return the array
     */
    public byte[] getBuffer() {
        // Allowed for streams that made their own array, or whose constructor got publiclyVisible
        // true; the returned array includes any bytes before origin and after length.
        if (!exposable) {
            throw new UnauthorizedAccessException("MemoryStream's internal buffer cannot be accessed.");
        }
        return buffer;
    }

    /**
     * Writes the whole contents to another stream.
     *
     * @param stream the destination
     */
    public void writeTo(Stream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        ensureOpen();
        // Writes from origin whatever the position, and leaves position unchanged.
        stream.write(buffer, origin, length - origin);
    }

    @Override
    protected void dispose(boolean disposing) {
        // Clearing writable as well makes canWrite false after close.
        open = false;
        writable = false;
    }
}
