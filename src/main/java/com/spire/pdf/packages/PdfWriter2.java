/*
 * Turns Java values into bytes on the wrapped stream: fixed-size numbers go through
 * writeLittleEndian, text goes through the encoding, and the alias methods (writeValue,
 * writeInt32, writeBytes and the like) only forward to these. All numeric writes share one scratch
 * buffer, so calls on one instance must not overlap. This class holds no bytes of its own, and
 * getStream flushes the stream before handing it out.
 */
package com.spire.pdf.packages;

/**
 * Writes primitive values to a stream in little-endian binary form, and characters and strings
 * in the writer's encoding (UTF-8 unless one is given). A string is written with its byte length
 * first, seven bits a byte, low bits first.
 */
public class PdfWriter2 {
    private final StreamBase stream;
    private final CodePage2 encoding;
    /**
     * Holds the bytes of one number before they are written; eight is the size of a long, the
     * widest value.
     */
    private final byte[] buffer = new byte[8];

    public PdfWriter2(StreamBase stream) {
        this(stream, CodePage2.getUtf8Encoding());
    }

    public PdfWriter2(StreamBase stream, CodePage2 encoding) {
        if (stream == null) {
            throw new NullArgumentException("stream");
        }
        if (encoding == null) {
            throw new NullArgumentException("encoding");
        }
        // The stream is checked for writing only here; the write methods do not check it again.
        if (!stream.canWrite()) {
            throw new ArgumentException2("The stream cannot be written.", "stream");
        }
        this.stream = stream;
        this.encoding = encoding;
    }

    public StreamBase getStream() {
        // Flushes first, so that position and length read from the returned stream include
        // everything written.
        flush();
        return stream;
    }

    public StreamBase getBaseStream() {
        return getStream();
    }

    public StreamBase getOutputStream() {
        return getStream();
    }

    public void flush() {
        stream.flush();
    }

    public void close() {
        stream.close();
    }

    public void dispose() {
        close();
    }

    public void writeByte(int value) {
        stream.writeByte((byte) value);
    }

    public void write(byte[] data) {
        if (data == null) {
            throw new NullArgumentException("data");
        }
        stream.write(data, 0, data.length);
    }

    public void write(byte[] data, int index, int count) {
        stream.write(data, index, count);
    }

    public void writeBytes(byte[] data) {
        write(data);
    }

    public void writeBoolean(boolean value) {
        writeByte(value ? 1 : 0);
    }

    public void writeShort(short value) {
        writeLittleEndian(value, 2);
    }

    public void writeShort(int value) {
        // The cast keeps only the low 16 bits: 0x12345 writes 45 23.
        writeShort((short) value);
    }

    public void writeUInt16(int value) {
        writeLittleEndian(value, 2);
    }

    public void writeUnsignedShort(int value) {
        writeUInt16(value);
    }

    public void writeInt(int value) {
        writeLittleEndian(value, 4);
    }

    public void writeValue(int value) {
        writeInt(value);
    }

    public void writeInt32(int value) {
        writeInt(value);
    }

    public void writeUInt32(long value) {
        writeLittleEndian(value, 4);
    }

    public void writeUnsignedInt(long value) {
        writeUInt32(value);
    }

    public void writeLong(long value) {
        writeLittleEndian(value, 8);
    }

    public void writeInt64(long value) {
        writeLong(value);
    }

    public void writeFloat(float value) {
        // Written as its IEEE 754 bit pattern: 1.0f is 0x3F800000, giving 00 00 80 3F.
        writeInt(Float.floatToIntBits(value));
    }

    public void writeDouble(double value) {
        writeLong(Double.doubleToLongBits(value));
    }

    public void writeChar(char value) {
        write(encoding.encode(new char[] { value }));
    }

    public void writeChars(char[] chars) {
        if (chars == null) {
            throw new NullArgumentException("chars");
        }
        write(encoding.encode(chars));
    }

    public void writeString(String value) {
        if (value == null) {
            throw new NullArgumentException("value");
        }
        byte[] bytes = encoding.encode(value);
        // The prefix counts encoded bytes, not characters: in UTF-8, "é" has a prefix of 2.
        write7BitEncodedInt(bytes.length);
        write(bytes);
    }

    public void write7BitEncodedInt(int value) {
        // Masking reads the int as unsigned, so a negative value takes five bytes. For example,
        // 300 gives AC 02: its low seven bits with the high bit set, then 2.
        long v = value & 0xFFFFFFFFL;
        while (v >= 0x80) {
            writeByte((int) (v | 0x80));
            v >>>= 7;
        }
        writeByte((int) v);
    }

    private void writeLittleEndian(long value, int size) {
        for (int i = 0; i < size; i++) {
            // Byte i takes bits 8i to 8i+7, so the int 0x01020304 gives 04 03 02 01.
            buffer[i] = (byte) (value >>> (8 * i));
        }
        stream.write(buffer, 0, size);
    }
}
