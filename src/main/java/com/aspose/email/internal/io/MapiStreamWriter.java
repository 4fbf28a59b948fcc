/*
 * Encodes values into a library Stream in little-endian order, matching the reader's layout. Every
 * fixed-size write goes through put with a byte count, strings carry a 7-bit length prefix in
 * bytes, and characters use the encoding given at construction, UTF-8 by default. Several names
 * share one width; for example, writeChecksum writes 2 bytes and writeUInt32 writes 4. dispose
 * flushes or closes the stream according to leaveOpen, then drops it.
 */
package com.aspose.email.internal.io;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;

/// <summary>
/// Writes little-endian primitive values, byte arrays and strings to a stream (.NET System.IO.BinaryWriter).
/// </summary>
public class MapiStreamWriter {
    private Stream stream;
    private final EncodingProvider encoding;
    private final boolean leaveOpen;
    /**
     * This is scratch space for put, and 8 bytes hold the widest value.
     */
    private final byte[] buffer = new byte[8];

    public MapiStreamWriter(Stream stream) {
        this(stream, EncodingProvider.getUtf8(), false);
    }

    public MapiStreamWriter(Stream stream, EncodingProvider encoding) {
        this(stream, encoding, false);
    }

    public MapiStreamWriter(Stream stream, EncodingProvider encoding, boolean leaveOpen) {
        if (stream == null) {
            throw new IllegalArgumentException("output");
        }
        this.stream = stream;
        this.encoding = encoding;
        this.leaveOpen = leaveOpen;
    }

    public Stream getBaseStream() {
        // Flushing first lets a caller who uses the base stream directly see everything written so
        // far.
        flush();
        return stream;
    }

    public void flush() {
        stream.flush();
    }

    public void close() {
        dispose();
    }

    public void dispose() {
        if (stream != null) {
            // as BinaryWriter: flush a stream left open, close (which flushes) any other
            if (leaveOpen) {
                stream.flush();
            } else {
                stream.close();
            }
        }
        stream = null;
    }

    /// <summary>Moves the position of the stream (origin 0 begin, 1 current, 2 end).</summary>
    public long seek(int offset, int origin) {
        return stream.seek(offset, origin);
    }

    private void put(long value, int count) {
        for (int i = 0; i < count; i++) {
            // Byte i holds bits 8i to 8i+7, lowest first, so 0x1234 with count 2 gives 0x34 then
            // 0x12. A negative short widened with its sign still gives only its own two low bytes.
            buffer[i] = (byte) (value >>> (8 * i));
        }
        stream.write(buffer, 0, count);
    }

    public void write(byte value) {
        stream.writeByte(value);
    }

    public void writeByte(byte value) {
        stream.writeByte(value);
    }

    public void write(boolean value) {
        stream.writeByte((byte) (value ? 1 : 0));
    }

    public void write(byte[] bytes) {
        stream.write(bytes, 0, bytes.length);
    }

    public void writeBytes(byte[] bytes) {
        write(bytes);
    }

    public void write(byte[] bytes, int offset, int count) {
        stream.write(bytes, offset, count);
    }

    public void write(short value) {
        put(value, 2);
    }

    public void writeInt16(short value) {
        put(value, 2);
    }

    public void writeInt16(int value) {
        put(value, 2);
    }

    public void writeUInt16(int value) {
        put(value, 2);
    }

    public void write(int value) {
        put(value, 4);
    }

    public void writeInt(int value) {
        put(value, 4);
    }

    public void writeInt32(int value) {
        put(value, 4);
    }

    public void writeSignedInt(int value) {
        put(value, 4);
    }

    public void writeChecksum(int value) {
        put(value, 2);
    }

    public void writeUInt32(long value) {
        put(value, 4);
    }

    public void write(long value) {
        put(value, 8);
    }

    public void writeInt64(long value) {
        put(value, 8);
    }

    public void writeUInt64(long value) {
        put(value, 8);
    }

    public void write(float value) {
        put(Float.floatToIntBits(value), 4);
    }

    public void write(double value) {
        put(Double.doubleToLongBits(value), 8);
    }

    public void write(Guid value) {
        write(value.toByteArray());
    }

    public void write(char[] chars) {
        write(encoding.getBytes(chars));
    }

    /// <summary>Writes a string prefixed by its byte length as a 7-bit encoded integer (.NET BinaryWriter.Write(string)).</summary>
    public void write(String value) {
        // The prefix is the encoded byte count, not the string's length in characters, so
        // readString can read it back with the same encoding.
        byte[] bytes = encoding.getBytes(value);
        write7BitEncodedInt(bytes.length);
        write(bytes);
    }

    public void write7BitEncodedInt(int value) {
        // Masking to unsigned 32 bits lets a negative value end the loop, so -1 becomes five
        // bytes. For example, 150 writes 0x96 (the low 7 bits 0x16 with the continuation bit set)
        // and then 0x01.
        long v = value & 0xFFFFFFFFL;
        while (v >= 0x80) {
            stream.writeByte((byte) (v | 0x80));
            v >>>= 7;
        }
        stream.writeByte((byte) v);
    }
}
