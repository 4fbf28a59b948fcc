package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes numbers most significant byte first (the byte order of TrueType, CFF and PNG data)
 * to the stream it was made with.
 */
public class BigEndianWriter {

    private final Object stream;
    /**
     * Shared by every number written, so one writer must not be used from two threads at once.
     */
    private final byte[] scratch = new byte[8];
    /**
     * False by default, so close also closes the stream written to.
     */
    private boolean leaveOpen;

    /**
     * @param stream the stream written to: a {@link StreamBase}, a {@link StreamBase} or an
     *               {@link OutputStream}
     */
    public BigEndianWriter(Object stream) {
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        this.stream = stream;
    }

    /**
     * @param leaveOpen whether {@link #close} leaves the stream written to open
     */
    public BigEndianWriter(Object stream, boolean leaveOpen) {
        this(stream);
        this.leaveOpen = leaveOpen;
    }

    public StreamBase getStream() {
        return (StreamBase) stream;
    }

    public ByteBuffer2 getByteBuffer() {
        return (ByteBuffer2) stream;
    }

    public StreamBase stream() {
        return (StreamBase) stream;
    }

    public void write(byte[] buffer, int offset, int count) {
        if (stream instanceof StreamBase) {
            ((StreamBase) stream).write(buffer, offset, count);
        } else if (stream instanceof StreamBase) {
            ((StreamBase) stream).write(buffer, offset, count);
        } else if (stream instanceof OutputStream) {
            // IOException is checked, so it is rethrown unchecked to keep write free of a throws
            // clause.
            try {
                ((OutputStream) stream).write(buffer, offset, count);
            } catch (IOException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        } else {
            // A stream of any other kind fails only at the first write, not when the writer is
            // made.
            throw new IllegalStateException("The stream can not be written: " + stream.getClass().getName());
        }
    }

    public void write(byte[] buffer) {
        write(buffer, 0, buffer.length);
    }

    public void writeBytes(byte[] buffer) {
        write(buffer, 0, buffer.length);
    }

    public void writeBytes(byte[] buffer, int offset, int count) {
        write(buffer, offset, count);
    }

    public void writeByte(byte value) {
        scratch[0] = value;
        write(scratch, 0, 1);
    }

    public void writeByte(int value) {
        writeByte((byte) value);
    }

    private void writeNumber(long value, int size) {
        for (int i = 0; i < size; i++) {
            // Most significant byte first: 0x1234 with size 2 gives 0x12, 0x34; bytes above the
            // low size bytes are dropped.
            scratch[i] = (byte) (value >>> (8 * (size - 1 - i)));
        }
        write(scratch, 0, size);
    }

    public void writeShort(int value) {
        // Only the low two bytes are written, so -1 and 65535 both give 0xFF 0xFF.
        writeNumber(value, 2);
    }

    public void writeInt16(int value) {
        writeNumber(value, 2);
    }

    public void writeUInt16(int value) {
        writeNumber(value & 0xFFFF, 2);
    }

    public void writeUint16(int value) {
        writeUInt16(value);
    }

    public void writeUShort(int value) {
        writeUInt16(value);
    }

    public void writeUnsignedShort(int value) {
        writeUInt16(value);
    }

    /**
     * Writes the low three bytes (a CFF offset of size 3).
     */
    public void writeInt24(int value) {
        writeNumber(value & 0xFFFFFF, 3);
    }

    public void writeInt(int value) {
        writeNumber(value, 4);
    }

    public void writeUInt32(long value) {
        writeNumber(value & 0xFFFFFFFFL, 4);
    }

    public void writeUint32(long value) {
        writeUInt32(value);
    }

    public void writeUnsignedInt(long value) {
        writeUInt32(value);
    }

    public void writeUInt(long value) {
        writeUInt32(value);
    }

    /**
     * Writes a 32-bit offset (as in a font's table directory).
     */
    public void writeOffset(long value) {
        writeUInt32(value);
    }

    public void writeInt64(long value) {
        writeNumber(value, 8);
    }

    /**
     * Closes the stream written to, unless it was made to leave it open.
     */
    public void close() {
        if (leaveOpen) {
            return;
        }
        // A stream of another kind is left as it is.
        if (stream instanceof StreamBase) {
            ((StreamBase) stream).close();
        } else if (stream instanceof OutputStream) {
            try {
                ((OutputStream) stream).close();
            } catch (IOException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
    }
}
