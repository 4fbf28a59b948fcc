package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A seekable stream over font data held in memory, read and written at its position.
 * Seek origins: 0 from the start, 1 from the position, 2 from the end.
 */
public class FontStream {

    private byte[] buffer;
    private int length;
    private int position;

    public FontStream() {
        this(new byte[0]);
    }

    public FontStream(byte[] data) {
        buffer = data;
        length = data.length;
    }

    /**
     * Reads the whole of the given stream into a new font stream.
     */
    public static FontStream of(InputStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        try {
            int n;
            while ((n = stream.read(chunk)) > 0) {
                out.write(chunk, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
        return new FontStream(out.toByteArray());
    }

    public static FontStream of(byte[] data) {
        return new FontStream(data);
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long value) {
        seek(value, 0);
    }

    public long getLength() {
        return length;
    }

    public long seek(long offset, int origin) {
        long target;
        switch (origin) {
            case 1:
                target = position + offset;
                break;
            case 2:
                target = length + offset;
                break;
            default:
                target = offset;
                break;
        }
        if (target < 0 || target > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Seek before the start of the stream or past its size limit.");
        }
        position = (int) target;
        return position;
    }

    public void seekTo(long offset) {
        seek(offset, 0);
    }

    /**
     * @return the byte at the position (0..255), or -1 at the end
     */
    public int readByte() {
        return position < length ? buffer[position++] & 0xFF : -1;
    }

    /**
     * @return how many bytes were read (0 at the end)
     */
    public int read(byte[] target, int offset, int count) {
        int n = Math.max(0, Math.min(count, length - position));
        System.arraycopy(buffer, position, target, offset, n);
        position += n;
        return n;
    }

    public void write(byte[] source, int offset, int count) {
        ensureCapacity(position + count);
        System.arraycopy(source, offset, buffer, position, count);
        position += count;
        if (position > length) {
            length = position;
        }
    }

    public void writeByte(byte value) {
        ensureCapacity(position + 1);
        buffer[position++] = value;
        if (position > length) {
            length = position;
        }
    }

    private void ensureCapacity(int size) {
        if (size > buffer.length) {
            byte[] grown = new byte[Math.max(size, buffer.length * 2 + 16)];
            System.arraycopy(buffer, 0, grown, 0, length);
            buffer = grown;
        }
    }

    public byte[] toByteArray() {
        byte[] copy = new byte[length];
        System.arraycopy(buffer, 0, copy, 0, length);
        return copy;
    }
}
