/*
 * Exposes the characters of a TextBuilder as a seekable stream of bytes that can be read but not
 * written, tracking a single int position into the builder. read copies one char per byte and
 * advances through setPosition, which holds the position between 0 and the builder's length. The
 * length is taken from the builder on each call, so it follows changes to a builder shared through
 * the TextBuilder constructor.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;

final class ReadOnlyMemoryStream extends StreamUtils
{
    private final TextBuilder backingBuffer;

    private int position;

    public ReadOnlyMemoryStream() {
        // 16 is only the initial capacity handed to the TextBuilder.
        this(16);
    }

    public ReadOnlyMemoryStream(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }
        this.backingBuffer = new TextBuilder(capacity);
    }

    public ReadOnlyMemoryStream(TextBuilder buffer) {
        // Keeps the caller's builder itself rather than a copy, so later edits to that builder
        // show through this stream.
        this.backingBuffer = buffer;
    }

    @Override
    public String toString()
    {
        return this.backingBuffer.toString();
    }

    @Override
    public boolean canRead()
    {
        if (this.getPosition() >= this.getLength()) {
            return false;
        }

        return true;
    }

    @Override
    public boolean canSeek()
    {
        return true;
    }

    @Override
    public boolean canWrite()
    {
        return false;
    }

    @Override
    public long getLength()
    {
        return this.backingBuffer.getLength();
    }

    @Override
    public long getPosition()
    {
        return this.position;
    }

    @Override
    public void setPosition(long value)
    {
        // The end position, equal to the length, is allowed; a negative value or one past the end
        // throws.
        if (value < 0 | value > this.backingBuffer.getLength()) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }
        this.position = (int) value;
    }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        if (buffer == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }
        // For example, a 10-byte buffer with offset 8 has room for 2 bytes, so a count of 3 throws
        // here before any byte is copied.
        if (buffer.length - offset < count) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        if (this.position >= this.getLength()) {
            return 0;
        }

        int index;
        // For example, with a length of 10, a position of 7 and a count of 5, three bytes are
        // copied, the loop returns 3, and the position ends at 10.
        for (index = 0; index < count; index++) {
            if (this.position >= this.getLength()) {
                return index;
            }

            // The (byte) cast keeps only the low 8 bits of each char, so characters above 255 do
            // not come through unchanged.
            buffer[offset + index] = (byte) this.backingBuffer.charAt(this.position);
            this.setPosition(this.getPosition() + 1);
        }

        return index;
    }

    @Override
    public long seek(long offset, int origin)
    {
        switch (origin) {
            case 0:
                this.setPosition(offset);
                break;
            case 1:
                this.position += (int) offset;
                break;
            case 2:
                this.position = this.backingBuffer.getLength() + (int) offset;
                break;
            default:
                break;
        }

        return this.getPosition();
    }

    @Override
    public void setLength(long value)
    {
        // The new length may not exceed the current one, so this can only shorten the builder.
        if (value < 0 | value > this.backingBuffer.getLength()) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }
        this.backingBuffer.setLength((int) value);
    }

    @Override
    public void flush()
    {
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        throw new InvalidOperationException();
    }
}
