package com.spire.pdf.packages;

/**
 * Reads numbers stored most significant byte first (as in TrueType/OpenType tables, JPEG
 * markers and PNG chunks) from a seekable stream. Unsigned values come back in the next wider
 * Java type. Reading past the end of the stream throws IllegalStateException.
 */
public class BigEndianReader {
    private final StreamBase source;

    public BigEndianReader(StreamBase source) {
        if (source == null) {
            throw new NullPointerException("source");
        }
        this.source = source;
    }

    /** The stream read from; its position is the reader's position. */
    public StreamBase getSource() {
        return source;
    }

    public StreamBase getBaseStream() {
        return source;
    }

    public StreamBase getStream() {
        return source;
    }

    public StreamBase stream() {
        return source;
    }

    public StreamBase getInputStream() {
        return source;
    }

    public StreamBase getByteBuffer() {
        return source;
    }

    /** One byte, unsigned (0 to 255). */
    public int readByte() {
        // A negative read means the end of the stream; it becomes an exception so a short stream
        // never yields a partial number.
        int value = source.read();
        if (value < 0) {
            throw new IllegalStateException("Unexpected end of stream");
        }
        return value;
    }

    /** One byte, signed. */
    public byte readInt8() {
        // 0xFF reads as -1.
        return (byte) readByte();
    }

    public short readShort() {
        // 0x8000 reads as -32768.
        return (short) readUnsignedShort();
    }

    public short readInt16() {
        return readShort();
    }

    public short readSignedShort() {
        return readShort();
    }

    public int readUnsignedShort() {
        int high = readByte();
        // The high byte is read into a local first so it is taken before the low one.
        return (high << 8) | readByte();
    }

    public int readUInt16() {
        return readUnsignedShort();
    }

    public int readUint16() {
        return readUnsignedShort();
    }

    /** The TIFF byte order mark: 0x4D4D ("MM", big-endian) or 0x4949 ("II", little-endian). */
    public int readByteOrderMark() {
        return readUnsignedShort();
    }

    /** Three bytes, unsigned. */
    public int readInt24() {
        int high = readUnsignedShort();
        // 0x123456 is (0x1234 << 8) | 0x56; the result is never negative.
        return (high << 8) | readByte();
    }

    public int readInt() {
        int high = readUnsignedShort();
        // Signed: 0xFFFFFFFF reads as -1, where readUnsignedInt gives 4294967295.
        return (high << 16) | readUnsignedShort();
    }

    public int readInt32() {
        return readInt();
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    public long readUInt32() {
        return readUnsignedInt();
    }

    public long readUint32() {
        return readUnsignedInt();
    }

    public long readLong() {
        // The high half keeps its sign; the low half is read unsigned so its top bit is not
        // sign-extended over the high half.
        long high = readInt();
        return (high << 32) | readUnsignedInt();
    }

    public long readInt64() {
        return readLong();
    }

    /** Reads exactly count bytes. */
    public byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        readFully(bytes, 0, count);
        return bytes;
    }

    /** Reads up to count bytes into buffer at offset; returns how many were read. */
    public int readInto(byte[] buffer, int offset, int count) {
        int total = 0;
        while (total < count) {
            int read = source.readBytes(buffer, offset + total, count - total);
            // Stops on a zero or negative count, so a stream at its end gives fewer bytes instead
            // of looping forever.
            if (read <= 0) {
                break;
            }
            total += read;
        }
        return total;
    }

    public void close() {
        source.close();
    }

    /**
     * Moves the stream to the given offset from its start.
     */
    public void seekTo(long offset) {
        source.setPosition(offset);
    }

    private void readFully(byte[] buffer, int offset, int count) {
        if (readInto(buffer, offset, count) < count) {
            throw new IllegalStateException("Unexpected end of stream");
        }
    }
}
