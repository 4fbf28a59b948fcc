package com.spire.pdf.packages;

/**
 * Reads the big-endian numbers of CFF font data from a stream, positions being counted from
 * where the font data starts in the stream.
 */
public class ByteReader3 {

    private final StreamBase stream;
    private final long offset;

    /**
     * @param stream the stream holding the font data
     * @param offset where the font data starts in the stream
     */
    public ByteReader3(StreamBase stream, long offset) {
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        this.stream = stream;
        this.offset = offset;
        // The stream is moved to the start of the font data, so the first read is at font position
        // 0.
        stream.seek(offset, 0);
    }

    /**
     * Moves to the given position of the font data.
     */
    public void seek(long position) {
        // Positions are relative to the font data: with offset 1000, seek(4) goes to stream
        // position 1004.
        stream.seek(offset + position, 0);
    }

    public int readUnsignedByte() {
        int value = stream.read();
        // A negative read marks the end of the stream; it is reported as IllegalStateException,
        // not as -1.
        if (value < 0) {
            throw new IllegalStateException("The font data ends early.");
        }
        return value;
    }

    public byte readByte() {
        // The cast gives bytes 0x80 and up as negative values.
        return (byte) readUnsignedByte();
    }

    /**
     * Reads a Card8.
     */
    public byte readByteValue() {
        return readByte();
    }

    public int readUnsignedShort() {
        int high = readUnsignedByte();
        // The high byte is read first: bytes 01 2C give 300.
        return (high << 8) | readUnsignedByte();
    }

    /**
     * Reads a Card16.
     */
    public int readValue() {
        return readUnsignedShort();
    }

    /**
     * Reads the next SID (a Card16).
     */
    public int readNext() {
        return readUnsignedShort();
    }

    /**
     * Reads the next count bytes.
     */
    public byte[] readBlock(int count) {
        // A count of 0 returns an empty array without reading; a negative count throws
        // NegativeArraySizeException.
        byte[] block = new byte[count];
        int done = 0;
        while (done < count) {
            int n = stream.read(block, done, count - done);
            // A read of 0 is taken as the end too, so the loop cannot spin without progress.
            if (n <= 0) {
                throw new IllegalStateException("The font data ends early.");
            }
            done += n;
        }
        return block;
    }

    public void close() {
        stream.close();
    }
}
