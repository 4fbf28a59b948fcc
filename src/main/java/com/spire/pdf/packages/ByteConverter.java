package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Conversions between numbers and bytes: the xToBytes forms and readIntAt are little-endian (ZIP
 * headers, BGRA pixels); the Int32/UInt32 forms are big-endian (PNG chunks).
 */
public final class ByteConverter {

    /**
     * Only static methods; no instances are made.
     */
    private ByteConverter() {
    }

    /** Gets the 4 little-endian bytes of the value. */
    public static byte[] intToBytes(int value) {
        return new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
    }

    /** Gets the 2 little-endian bytes of the low 16 bits of the value. */
    public static byte[] shortToBytes(int value) {
        return new byte[] { (byte) value, (byte) (value >> 8) };
    }

    /** Gets the 8 little-endian bytes of the value. */
    public static byte[] longToBytes(long value) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    /** Reads a little-endian int at the offset. */
    public static int readIntAt(byte[] bytes, int offset) {
        // Each byte is masked before shifting so a negative byte cannot sign-extend into higher
        // bits: bytes FF 00 00 00 give 255, not -1. The offset must leave four bytes in the array.
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8
                | (bytes[offset + 2] & 0xFF) << 16 | (bytes[offset + 3] & 0xFF) << 24;
    }

    /** Writes the value big-endian at the offset. */
    public static void writeInt32(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (value >> 24);
        bytes[offset + 1] = (byte) (value >> 16);
        bytes[offset + 2] = (byte) (value >> 8);
        bytes[offset + 3] = (byte) value;
    }

    /** Writes the low 32 bits of the value big-endian at the offset. */
    public static void writeUInt32(long value, byte[] bytes, int offset) {
        // The cast keeps only the low 32 bits: 0x100000002L writes 00 00 00 02.
        writeInt32((int) value, bytes, offset);
    }

    /** Reads a big-endian int from the stream. */
    public static int readInt32(InputStream in) {
        int b1 = readByte(in), b2 = readByte(in), b3 = readByte(in), b4 = readByte(in);
        // Each byte is 0 to 255 and only the end of the stream gives -1, so the OR is negative
        // exactly when any of the four reads hit the end.
        if ((b1 | b2 | b3 | b4) < 0) {
            throw new UncheckedIOException(new java.io.EOFException("end of stream in a 4-byte integer"));
        }
        // Bytes 12 34 56 78 give 0x12345678.
        return b1 << 24 | b2 << 16 | b3 << 8 | b4;
    }

    /** Reads one byte, 0 to 255, or -1 at the end of the stream. */
    public static int readByte(InputStream in) {
        try {
            return in.read();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
